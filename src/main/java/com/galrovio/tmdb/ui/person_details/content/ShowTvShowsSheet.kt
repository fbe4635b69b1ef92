/*
 * Shows the bottom sheet through SheetState.show, which suspends, so callers need a coroutine.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showTvShowsSheet(sheetState: SheetState) {
    sheetState.show()
}

/*
 * Suspends until the given sheet state has finished hiding, so it must be called from a coroutine.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideMoviesKnownForSheet(
    state: SheetState
) {
    state.hide()
}

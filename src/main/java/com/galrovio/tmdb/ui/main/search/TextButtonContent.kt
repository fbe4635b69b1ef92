/*
 * Row content for a button: one Text showing the search-by-id label from string resources.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

@Composable
fun RowScope.textButtonContent() {
    Text(text = stringResource(R.string.search_by_id_button))
}

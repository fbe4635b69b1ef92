/*
 * Previews TabRow with two tab labels given as string resource ids, starting on the first tab.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.tooling.preview.Preview
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.theme.TmdbTheme
import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
private fun TabRowPreview() {
    TmdbTheme {
        // The MutableIntState itself, not its current value, is passed to TabRow. rememberSaveable
        // keeps the index across recreation.
        val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
        TabRow(
            items = persistentListOf(R.string.tv_shows_popular_label, R.string.tv_shows_top_rated_label),
            selectedTab = selectedTabIndex
        )
    }
}

/*
 * Adapts a two-argument sort callback to the view model: each call logs an analytics event and
 * sends an OnSortChange action for movies or TV shows, chosen by sortMode.
 */
package com.galrovio.tmdb.ui.keywords

import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class SortChangeCallback(
    private val viewModel: KeywordsScreenViewModel,
    private val sortMode: Int
) : Function2<SortOption, SortOrder, Unit> {
    override fun invoke(sortOption: SortOption, sortOrder: SortOrder) {
        // sortMode 0 selects movies; any other value, not just 1, selects TV shows.
        when (sortMode) {
            0 -> {
                reportMetricaEvent("KeywordsScreen OnSortChange Movie")
                viewModel.onAction(KeywordsScreenAction.OnSortChange(sortOption, sortOrder, MediaType.MOVIE))
            }
            else -> {
                reportMetricaEvent("KeywordsScreen OnSortChange TvShow")
                viewModel.onAction(KeywordsScreenAction.OnSortChange(sortOption, sortOrder, MediaType.TV_SHOW))
            }
        }
    }
}

/*
 * Turns a sort choice into a sort-change action on the company details view model, logging an
 * analytics event before dispatching it. The kind passed at construction decides whether the
 * change applies to the movie list or the TV show list.
 */
package com.galrovio.tmdb.ui.company_details

import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Implements the function type, so an instance can be passed wherever a (SortOption, SortOrder)
 * callback is expected.
 */
class CompanyDetailsSortHandler(
    private val viewModel: CompanyDetailsScreenViewModel,
    private val kind: Int
) : (SortOption, SortOrder) -> Unit {
    override fun invoke(sortOption: SortOption, sortOrder: SortOrder) {
        // Only kind 0 selects movies; every other value, including negatives, takes the TV show
        // branch.
        when (kind) {
            0 -> {
                reportMetricaEvent("CompanyDetailsScreen OnSortChange Movie", null)
                viewModel.dispatch(
                    CompanyDetailsScreenAction.OnSortChange(
                        sortOption,
                        sortOrder,
                        MediaType.MOVIE
                    )
                )
            }

            else -> {
                reportMetricaEvent("CompanyDetailsScreen OnSortChange TvShow", null)
                viewModel.dispatch(
                    CompanyDetailsScreenAction.OnSortChange(
                        sortOption,
                        sortOrder,
                        MediaType.TV_SHOW
                    )
                )
            }
        }
    }
}

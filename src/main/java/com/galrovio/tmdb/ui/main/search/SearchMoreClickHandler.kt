/*
 * Turns a click on a search category's "more" control into navigation. The constructor's variant
 * picks the category: 0 is movies, 1 collections, 2 keywords, 3 TV shows, 4 people, and any other
 * value companies. When invoked, it reports a named event and then navigates to Screen.SearchMore
 * with the view model's last query and that SearchType.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.navigation.NavController
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.search_more.SearchType
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Implements Function0<Unit>, so an instance can be passed directly where a no-argument click
 * callback is expected.
 */
class SearchMoreClickHandler(
    private val navController: NavController,
    private val viewModel: SearchScreenViewModel,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        // Only 0 to 4 are matched explicitly, so any other value, including negatives, falls
        // through to companies rather than failing.
        when (variant) {
            0 -> {
                reportMetricaEvent("SearchScreen Movies OnMoreClick", null)
                // lastSearchQuery is read each time the click fires, not when the handler is
                // built, so the destination gets whatever query the view model holds at that
                // moment.
                navController.navigateTo(
                    Screen.SearchMore(
                        viewModel.lastSearchQuery,
                        SearchType.MOVIES
                    )
                )
            }
            1 -> {
                reportMetricaEvent("SearchScreen Collections OnMoreClick", null)
                navController.navigateTo(
                    Screen.SearchMore(
                        viewModel.lastSearchQuery,
                        SearchType.COLLECTIONS
                    )
                )
            }
            2 -> {
                reportMetricaEvent("SearchScreen Keywords OnMoreClick", null)
                navController.navigateTo(
                    Screen.SearchMore(
                        viewModel.lastSearchQuery,
                        SearchType.KEYWORDS
                    )
                )
            }
            3 -> {
                reportMetricaEvent("SearchScreen TvShows OnMoreClick", null)
                navController.navigateTo(
                    Screen.SearchMore(
                        viewModel.lastSearchQuery,
                        SearchType.TV_SHOWS
                    )
                )
            }
            4 -> {
                reportMetricaEvent("SearchScreen People OnMoreClick", null)
                navController.navigateTo(
                    Screen.SearchMore(
                        viewModel.lastSearchQuery,
                        SearchType.PEOPLE
                    )
                )
            }
            else -> {
                // Reached for every variant outside 0 to 4, with the same event-then-navigate
                // order as the other branches.
                reportMetricaEvent("SearchScreen Companies OnMoreClick", null)
                navController.navigateTo(
                    Screen.SearchMore(
                        viewModel.lastSearchQuery,
                        SearchType.COMPANIES
                    )
                )
            }
        }
    }
}

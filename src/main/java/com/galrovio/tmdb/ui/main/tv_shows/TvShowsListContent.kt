/*
 * Fills a lazy list with the TV shows screen body for a loaded Success state: a trending row, an
 * ad banner, then four section rows. Being a (LazyListScope) -> Unit, an instance can be passed as
 * the content block of a lazy list.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.galrovio.tmdb.TvShowsSectionsState

class TvShowsListContent(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val state: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val successState = state
        // Each row has a distinct key; Compose lazy lists reject duplicate keys, and the keys let
        // rows keep their state when the list recomposes.
        scope.item(key = "trending") {
            // The section object is built inside the item content and immediately invoked with the
            // item's LazyItemScope receiver.
            TrendingSectionItem(successState, navController)(this)
        }
        scope.item(key = "banner", content = TvShowsAdBannerLambda)
        // The sections keep the list order: Popular, Airing today, On the air, Top rated, as the
        // ids of TvShowsClickHandler (1-4), TvShowsScreenExpandHandler (0-3) and the "more"
        // handler (18-21).
        scope.item(key = "popular") {
            PopularSectionItem(sectionsState, navController, successState, viewModel)(this)
        }
        scope.item(key = "airing") {
            AiringTodaySectionItem(sectionsState, navController, successState, viewModel)(this)
        }
        scope.item(key = "on_the_air") {
            OnTheAirSectionItem(sectionsState, navController, successState, viewModel)(this)
        }
        scope.item(key = "top_rated") {
            TopRatedSectionItem(sectionsState, navController, successState, viewModel)(this)
        }
    }
}

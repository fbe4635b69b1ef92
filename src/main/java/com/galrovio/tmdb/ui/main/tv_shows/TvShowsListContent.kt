package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class TvShowsListContent(
    private val sectionsState: MutableState<List<PosterTileSectionUiState>>,
    private val navController: NavController,
    private val state: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) : (LazyListScope) -> Unit {
    /**
     * Builds the list in a fixed order: trending, banner, then the four sections. Each call adds
     * one lazy item under a constant key, so Compose keeps each row's state when the list
     * recomposes.
     */
    override fun invoke(scope: LazyListScope) {
        val successState = state
        // The key strings must stay unique within this list, or the lazy list rejects the
        // duplicate.
        scope.item(key = "trending") {
            TrendingContent(
                trendingTvShows = successState.trendingTvShows,
                onTvShowClick = {
                    reportMetricaEvent("TvShowsScreen TrendingContent OnTvShowClick")
                    navigateTo(navController, Screen.TvShowDetails(it))
                }
            )
        }
        scope.item(key = "banner") {
            ApiBanner()
        }
        scope.item(key = "popular") {
            // Sections are read by position: 0 Popular, 1 Airing today, 2 On the air, 3 Top rated.
            // sectionsState must hold at least four entries, or the indexing throws
            // IndexOutOfBoundsException.
            TvShowsListSection(
                title = "Popular",
                posterUrl = sectionsState.value[0].item?.backdropUrl(),
                itemsState = sectionsState.value[0],
                onItemClick = {
                    reportMetricaEvent("TvShowsScreen Popular OnItemClick")
                    navigateTo(navController, Screen.TvShowDetails(it))
                },
                onFocusChanged = { viewModel.onFocusChanged(it) }
            )
        }

        scope.item(key = "airing") {
            TvShowsListSection(
                title = "Airing today",
                posterUrl = sectionsState.value[1].item?.backdropUrl(),
                itemsState = sectionsState.value[1],
                onItemClick = {
                    reportMetricaEvent("TvShowsScreen AiringToday OnItemClick")
                    navigateTo(navController, Screen.TvShowDetails(it))
                },
                onFocusChanged = { viewModel.onFocusChanged(it) }
            )
        }

        scope.item(key = "on_the_air") {
            TvShowsListSection(
                title = "On the air",
                posterUrl = sectionsState.value[2].item?.backdropUrl(),
                itemsState = sectionsState.value[2],
                onItemClick = {
                    reportMetricaEvent("TvShowsScreen OnTv OnItemClick")
                    navigateTo(navController, Screen.TvShowDetails(it))
                },
                onFocusChanged = { viewModel.onFocusChanged(it) }
            )
        }

        scope.item(key = "top_rated") {
            TvShowsListSection(
                title = "Top rated",
                posterUrl = sectionsState.value[3].item?.backdropUrl(),
                itemsState = sectionsState.value[3],
                onItemClick = {
                    reportMetricaEvent("TvShowsScreen TopRated OnItemClick")
                    navigateTo(navController, Screen.TvShowDetails(it))
                },
                onFocusChanged = { viewModel.onFocusChanged(it) }
            )
        }
    }
}

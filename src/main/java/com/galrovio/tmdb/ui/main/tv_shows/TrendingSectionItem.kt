package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.main.content.TrendingContent
import com.galrovio.tmdb.ui.navigation.Screens

/**
 * Trending block of the list, built from the daily and weekly lists in Success and its backdrop
 * URL.
 */
class TrendingSectionItem(
    private val success: TvShowsScreenState.Success,
    private val navController: NavController
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        TrendingContent(
            dailyTrendingTvShows = success.dailyTrendingTvShows,
            weeklyTrendingTvShows = success.weeklyTrendingTvShows,
            backdropUrl = success.trendingContentBackdropUrl,
            onTvShowClick = { index, pagerState, tvShow ->
                val tvShowId = tvShow.id ?: -1
                if (tvShowId >= 0) {
                    // A null id becomes -1, so shows with a missing or negative id are never
                    // opened.
                    navController.navigate("${Screens.TVSHOWS_INFO}/${tvShowId}")
                }
            }
        )
    }
}

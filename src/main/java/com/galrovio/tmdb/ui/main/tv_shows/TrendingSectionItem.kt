/*
 * Renders the trending block of the TV shows list by forwarding a Success state's daily and weekly
 * trending lists and its backdrop URL to TrendingContent.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.main.content.TrendingContent

class TrendingSectionItem(
    private val success: TvShowsScreenState.Success,
    private val navController: NavController
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        TrendingContent(
            dayItems = success.dailyTrendingTvShows,
            weekItems = success.weeklyTrendingTvShows,
            title = success.trendingContentBackdropUrl,
            tvShowClick = TvShowsClickHandler(0, navController)
        )
    }
}

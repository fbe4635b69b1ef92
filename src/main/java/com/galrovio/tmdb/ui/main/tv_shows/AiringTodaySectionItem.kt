/*
 * Renders the airing-today row of the TV shows list: MainScreenContent gets the airing-today shows
 * from a Success state, the row's expanded flag and three click handlers built from literal codes.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.TvShowsSectionsState
import com.galrovio.tmdb.ui.account_data.NavigationClickLambda
import com.galrovio.tmdb.ui.main.content.MainScreenContent

class AiringTodaySectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            title = stringResource(id = R.string.tv_shows_section_airing_today),
            mediaList = success.airingTodayTvShows,
            isExpanded = sectionsState.value.airingTodayExpanded,
            onExpandClick = TvShowsScreenExpandHandler(viewModel, 1),
            onMoreClick = NavigationClickLambda(19, navController),
            onItemClick = TvShowsClickHandler(2, navController)
        )
    }
}

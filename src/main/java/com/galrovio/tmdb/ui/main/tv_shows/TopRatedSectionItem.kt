/*
 * Renders the top-rated row of the TV shows list: the Success state's top-rated shows, the row's
 * expanded flag read from sectionsState and handlers that call the view model or navigate.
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

class TopRatedSectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            title = stringResource(id = R.string.tv_shows_section_top_rated),
            mediaList = success.topRatedTvShows,
            isExpanded = sectionsState.value.topRatedExpanded,
            onExpandClick = TvShowsScreenExpandHandler(viewModel, 3),
            onMoreClick = NavigationClickLambda(21, navController),
            onItemClick = TvShowsClickHandler(4, navController)
        )
    }
}

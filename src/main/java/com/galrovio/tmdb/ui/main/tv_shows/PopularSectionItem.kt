/*
 * Renders the popular row of the TV shows list from a Success state's popular shows; it reads the
 * row's expanded flag from sectionsState and wires expand, more and item clicks to the view model
 * and navController.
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

class PopularSectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            title = stringResource(id = R.string.tv_shows_section_popular),
            mediaList = success.popularTvShows,
            isExpanded = sectionsState.value.popularExpanded,
            onExpandClick = TvShowsScreenExpandHandler(viewModel, 0),
            onMoreClick = NavigationClickLambda(18, navController),
            onItemClick = TvShowsClickHandler(1, navController)
        )
    }
}

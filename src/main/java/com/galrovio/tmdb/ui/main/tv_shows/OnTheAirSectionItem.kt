/*
 * Renders the on-the-air row of the TV shows list, passing MainScreenContent the on-the-air shows
 * held by a Success state, its expanded flag and handlers for expand, more and item clicks.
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

class OnTheAirSectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            title = stringResource(id = R.string.tv_shows_section_on_the_air),
            mediaList = success.onTheAirTvShows,
            isExpanded = sectionsState.value.onTheAirExpanded,
            onExpandClick = TvShowsScreenExpandHandler(viewModel, 2),
            onMoreClick = NavigationClickLambda(20, navController),
            onItemClick = TvShowsClickHandler(3, navController)
        )
    }
}

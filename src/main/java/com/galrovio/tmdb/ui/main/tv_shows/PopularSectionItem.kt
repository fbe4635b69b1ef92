package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.TvShowsSectionsState
import com.galrovio.tmdb.ui.main.content.MainScreenContent
import com.galrovio.tmdb.ui.navigation.Screens

/**
 * Popular section; the expanded flag is read from sectionsState on every recomposition.
 */
class PopularSectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     /**
      * The scope parameter is not read; it only matches the call made from the LazyColumn item.
      */
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            sectionName = stringResource(id = R.string.tv_shows_section_popular),
            sectionTvShows = success.popularTvShows,
            isExpanded = sectionsState.value.popularExpanded,
            onExpandClick = {
                viewModel.onAction(TvShowsScreenAction.UpdateSectionsState(popular = !sectionsState.value.popularExpanded))
            },
            onSectionClick = {
                navController.navigate(Screens.TV_SHOWS_SECTION)
            },
            onTvShowClick = { _, _, tvShow ->
                val tvShowId = tvShow.id ?: -1
                if (tvShowId >= 0) {
                    // A null id becomes -1, so a show with a missing or negative id is not opened.
                    navController.navigate("${Screens.TVSHOWS_INFO}/${tvShowId}")
                }
            }
        )
    }
}

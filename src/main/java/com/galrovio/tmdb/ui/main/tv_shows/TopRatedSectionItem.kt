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
 * Top rated section, reading topRatedTvShows and the topRatedExpanded flag.
 */
class TopRatedSectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            sectionName = stringResource(id = R.string.tv_shows_section_top_rated),
            sectionTvShows = success.topRatedTvShows,
            isExpanded = sectionsState.value.topRatedExpanded,
            onExpandClick = {
                viewModel.onAction(
                    TvShowsScreenAction.UpdateSectionsState(topRated = !sectionsState.value.topRatedExpanded)
                )
            },
            onSectionClick = {
                navController.navigate(Screens.TV_SHOWS_SECTION)
            },
            onTvShowClick = { _, _, tvShow ->
                val tvShowId = tvShow.id ?: -1
                if (tvShowId >= 0) {
                    // The id is placed in the path after TVSHOWS_INFO; a null id becomes -1 and is
                    // filtered out by the check above.
                    navController.navigate("${Screens.TVSHOWS_INFO}/${tvShowId}")
                }
            }
        )
    }
}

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
 * On the air section, reading onTheAirTvShows and the onTheAirExpanded flag from sectionsState.
 */
class OnTheAirSectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            sectionName = stringResource(id = R.string.tv_shows_section_on_the_air),
            sectionTvShows = success.onTheAirTvShows,
            isExpanded = sectionsState.value.onTheAirExpanded,
            onExpandClick = {
                viewModel.onAction(TvShowsScreenAction.UpdateSectionsState(onTheAir = !sectionsState.value.onTheAirExpanded))
            },
            onSectionClick = {
                navController.navigate(Screens.TV_SHOWS_SECTION)
            },
            onTvShowClick = { _, _, tvShow ->
                val tvShowId = tvShow.id ?: -1
                if (tvShowId >= 0) {
                    // Shows with a null or negative id are skipped, so only ids of zero or more
                    // reach the info route.
                    navController.navigate("${Screens.TVSHOWS_INFO}/${tvShowId}")
                }
            }
        )
    }
}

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
 * Airing today section, built like the other sections but from airingTodayTvShows and the
 * airingTodayExpanded flag.
 */
class AiringTodaySectionItem(
    private val sectionsState: State<TvShowsSectionsState>,
    private val navController: NavController,
    private val success: TvShowsScreenState.Success,
    private val viewModel: TvShowsScreenViewModel
) {
     @Composable
     operator fun invoke(scope: LazyItemScope) {
        MainScreenContent(
            sectionName = stringResource(id = R.string.tv_shows_section_airing_today),
            sectionTvShows = success.airingTodayTvShows,
            isExpanded = sectionsState.value.airingTodayExpanded,
            onExpandClick = {
                viewModel.onAction(
                    TvShowsScreenAction.UpdateSectionsState(
                        airingToday = !sectionsState.value.airingTodayExpanded
                    )
                )
            },
            onSectionClick = {
                navController.navigate(Screens.TV_SHOWS_SECTION)
            },
            onTvShowClick = { _, _, tvShow ->
                val tvShowId = tvShow.id ?: -1
                if (tvShowId >= 0) {
                    // A missing id maps to -1, which the check above rejects, so no route is built
                    // with an invalid id.
                    navController.navigate("${Screens.TVSHOWS_INFO}/${tvShowId}")
                }
            }
        )
    }
}

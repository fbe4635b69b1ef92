/*
 * Renders the movies tab from the state of MoviesScreenViewModel. Idle sends Init once, Loading
 * shows a spinner, and Error shows an error dialog. Success lists trending movies, an ad banner
 * and four expandable sections. The movie lists come from the Success state, while each section's
 * expanded flag comes from a separate sectionsState flow. Expanding a section calls back into the
 * same view model through MoviesScreenExpandHandler, and its "more" and item clicks navigate
 * through navController using fixed integer ids.
 */
package com.galrovio.tmdb.ui.main.movies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.account_data.NavigationClickLambda
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialogWithActivity
import com.galrovio.tmdb.ui.main.content.MainScreenContent
import com.galrovio.tmdb.ui.main.content.TrendingContent

@Composable
fun MoviesScreen(
    navController: NavController,
    model: MoviesScreenViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Branches on the state value read during composition, and only the matching branch's
        // content is composed, so a state change swaps the whole content below the column.
        when(val localState = model.uiState.value) {
            MoviesScreenState.Idle -> {
                // Keyed on Unit, the effect runs once each time the Idle branch enters
                // composition, so Init is sent once, not on every recomposition; if the state
                // later returned to Idle, Init would be sent again.
                LaunchedEffect(key1 = Unit) {
                    model.onAction(MoviesScreenAction.Init)
                }
            }
            MoviesScreenState.Loading -> CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
            is MoviesScreenState.Success -> {
                // Collected only while the lifecycle is at least STARTED; expansion flags come
                // from this flow, so toggling a section can recompose the lists without the
                // Success state itself being replaced.
                val sectionsState =
                    localState.sectionsState.collectAsStateWithLifecycle()
                // Each item holds one whole block, in display order trending, ad, now playing,
                // upcoming, top rated, popular; this order differs from the expand index order 1,
                // 2, 3, 0.
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    item {
                        TrendingContent(
                            dayItems = localState.dailyTrendingMovies,
                            weekItems = localState.weeklyTrendingMovies,
                            title = localState.trendingContentBackdropUrl,
                            movieClick = NavigationClickHandler(13, navController)
                        )
                    }

                    // Places the ad between the trending block and the first section, with its
                    // placement chosen by AdBannerType.MAIN_MOVIES.
                    item {
                        showAdBanner(
                            type = AdBannerType.MAIN_MOVIES
                        )
                    }

                    item {
                        // The integer given to MoviesScreenExpandHandler selects which section's
                        // expansion is toggled: 0 popular, 1 now playing, 2 upcoming, 3 top rated,
                        // in the order of the "more" (12-15) and item (14-17) ids. Changing one
                        // index without its flag breaks that pairing.
                        MainScreenContent(
                            title = stringResource(id = R.string.section_now_playing),
                            mediaList = localState.nowPlayingMovies,
                            isExpanded = sectionsState.value.nowPlayingExpanded,
                            onExpandClick = MoviesScreenExpandHandler(model, 1),
                            onMoreClick = NavigationClickLambda(13, navController),
                            NavigationClickHandler(15, navController)
                        )
                    }
                    item {
                        MainScreenContent(
                            title = stringResource(id = R.string.section_upcoming),
                            mediaList = localState.upcomingMovies,
                            isExpanded = sectionsState.value.upcomingExpanded,
                            onExpandClick = MoviesScreenExpandHandler(model, 2),
                            onMoreClick = NavigationClickLambda(14, navController),
                            NavigationClickHandler(16, navController)
                        )
                    }

                    item {
                        MainScreenContent(
                            title = stringResource(id = R.string.section_top_rated),
                            mediaList = localState.topRatedMovies,
                            isExpanded = sectionsState.value.topRatedExpanded,
                            onExpandClick = MoviesScreenExpandHandler(model, 3),
                            onMoreClick = NavigationClickLambda(15, navController),
                            NavigationClickHandler(17, navController)
                        )
                    }

                    // Popular is shown last even though its expand index 0, more id 12 and item id
                    // 14 are the lowest of each set, so the ids follow the section and not its
                    // position in the list.
                    item {
                        MainScreenContent(
                            title = stringResource(id = R.string.section_popular),
                            mediaList = localState.popularMovies,
                            isExpanded = sectionsState.value.popularExpanded,
                            onExpandClick = MoviesScreenExpandHandler(model, 0),
                            onMoreClick = NavigationClickLambda(12, navController),
                            NavigationClickHandler(14, navController)
                        )
                    }
                }
            }
            // The dialog replaces all screen content and is called with no arguments.
            MoviesScreenState.Error -> ErrorAlertDialogWithActivity()
        }
    }
}

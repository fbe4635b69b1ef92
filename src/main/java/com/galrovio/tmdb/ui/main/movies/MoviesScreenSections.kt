package com.galrovio.tmdb.ui.main.movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galrovio.tmdb.MoviesSectionsState
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.account_data.NavigationClickLambda
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.main.content.MainScreenContent
import com.galrovio.tmdb.ui.main.content.TrendingContent

/**
 * The items MoviesScreenListContent puts in the movies list; the expand (0-3), "more" (12-15) and
 * item (14-17) ids are those of MoviesScreen's sections.
 */
val moviesScreenLambda: @Composable LazyItemScope.() -> Unit = {
    showAdBanner(type = AdBannerType.MAIN_MOVIES)
}

@Composable
fun trendingMoviesSection(state: MoviesScreenState.Success, navController: NavController) =
    TrendingContent(
        dayItems = state.dailyTrendingMovies,
        weekItems = state.weeklyTrendingMovies,
        title = state.trendingContentBackdropUrl,
        movieClick = NavigationClickHandler(13, navController)
    )

@Composable
fun popularMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = MainScreenContent(
    title = stringResource(id = R.string.section_popular),
    mediaList = state.popularMovies,
    isExpanded = sectionsState.value.popularExpanded,
    onExpandClick = MoviesScreenExpandHandler(viewModel, 0),
    onMoreClick = NavigationClickLambda(12, navController),
    onItemClick = NavigationClickHandler(14, navController)
)

@Composable
fun nowPlayingMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = MainScreenContent(
    title = stringResource(id = R.string.section_now_playing),
    mediaList = state.nowPlayingMovies,
    isExpanded = sectionsState.value.nowPlayingExpanded,
    onExpandClick = MoviesScreenExpandHandler(viewModel, 1),
    onMoreClick = NavigationClickLambda(13, navController),
    onItemClick = NavigationClickHandler(15, navController)
)

@Composable
fun upcomingMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = MainScreenContent(
    title = stringResource(id = R.string.section_upcoming),
    mediaList = state.upcomingMovies,
    isExpanded = sectionsState.value.upcomingExpanded,
    onExpandClick = MoviesScreenExpandHandler(viewModel, 2),
    onMoreClick = NavigationClickLambda(14, navController),
    onItemClick = NavigationClickHandler(16, navController)
)

@Composable
fun topRatedMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = MainScreenContent(
    title = stringResource(id = R.string.section_top_rated),
    mediaList = state.topRatedMovies,
    isExpanded = sectionsState.value.topRatedExpanded,
    onExpandClick = MoviesScreenExpandHandler(viewModel, 3),
    onMoreClick = NavigationClickLambda(15, navController),
    onItemClick = NavigationClickHandler(17, navController)
)

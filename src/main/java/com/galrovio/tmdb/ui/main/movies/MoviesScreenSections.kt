/*
 * Builds the sections of the movies tab from a Success state: one trending block and four list
 * sections that share one private helper. Each list section reads its own expanded flag from
 * sectionsState and passes a fixed section number to the helper: 0 popular, 1 now playing, 2
 * upcoming, 3 top rated. The helper turns that number into the ids of its expand, "more" and item
 * click handlers. The ad banner is kept as a composable lambda for the list to place as an item.
 */
package com.galrovio.tmdb.ui.main.movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galrovio.tmdb.MoviesSectionsState
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.ui.account_data.NavigationClickLambda
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.main.content.MainScreenContent
import com.galrovio.tmdb.ui.main.content.TrendingContent
import kotlinx.collections.immutable.PersistentList

/**
 * The items MoviesScreenListContent puts in the movies list; the expand (0-3), "more" (12-15) and
 * item (14-17) ids are those of MoviesScreen's sections.
 */
val moviesScreenLambda: @Composable LazyItemScope.() -> Unit = {
    showAdBanner(type = AdBannerType.MAIN_MOVIES)
}

/**
 * Trending takes both the daily and the weekly lists. Its title argument is
 * trendingContentBackdropUrl, and every trending item click goes through navigation handler id 13.
 */
@Composable
fun trendingMoviesSection(state: MoviesScreenState.Success, navController: NavController) =
    TrendingContent(
        dayItems = state.dailyTrendingMovies,
        weekItems = state.weeklyTrendingMovies,
        title = state.trendingContentBackdropUrl,
        movieClick = NavigationClickHandler(13, navController)
    )

/**
 * Reading sectionsState.value during composition makes this section recompose when the expanded
 * flags change. Section 0 gives "more" id 12 and item id 14.
 */
@Composable
fun popularMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = moviesSection(R.string.section_popular, state.popularMovies, sectionsState.value.popularExpanded, 0, viewModel, navController)

/**
 * Section 1 gives "more" id 13 and item id 15.
 */
@Composable
fun nowPlayingMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = moviesSection(R.string.section_now_playing, state.nowPlayingMovies, sectionsState.value.nowPlayingExpanded, 1, viewModel, navController)

/**
 * Section 2 gives "more" id 14 and item id 16.
 */
@Composable
fun upcomingMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = moviesSection(R.string.section_upcoming, state.upcomingMovies, sectionsState.value.upcomingExpanded, 2, viewModel, navController)

/**
 * Section 3 gives "more" id 15 and item id 17.
 */
@Composable
fun topRatedMoviesSection(
    state: MoviesScreenState.Success,
    sectionsState: State<MoviesSectionsState>,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = moviesSection(R.string.section_top_rated, state.topRatedMovies, sectionsState.value.topRatedExpanded, 3, viewModel, navController)

/** Section [section] (0-3) toggles its own expansion and opens "more" [section] + 12 and items [section] + 14. */
@Composable
private fun moviesSection(
    title: Int,
    movies: PersistentList<MovieListResult>,
    isExpanded: Boolean,
    section: Int,
    viewModel: MoviesScreenViewModel,
    navController: NavController
) = MainScreenContent(
    title = stringResource(id = title),
    mediaList = movies,
    isExpanded = isExpanded,
    onExpandClick = MoviesScreenExpandHandler(viewModel, section),
    onMoreClick = NavigationClickLambda(12 + section, navController),
    onItemClick = NavigationClickHandler(14 + section, navController)
)

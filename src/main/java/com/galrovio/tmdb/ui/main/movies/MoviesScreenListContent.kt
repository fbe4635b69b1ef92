/*
 * Builds the movies screen's lazy list by adding six keyed items in display order: trending, a
 * banner, popular, now playing, upcoming and top rated. It implements a LazyListScope function
 * type, so an instance can be passed wherever a list-building lambda is expected. Every section
 * reads the same Success state and navigation controller. The four category sections also share
 * the mutable sections state and the view model, while the trending section receives neither.
 */
package com.galrovio.tmdb.ui.main.movies

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.galrovio.tmdb.MoviesSectionsState

class MoviesScreenListContent(
    private val sectionsState: MutableState<MoviesSectionsState>,
    private val navController: NavController,
    private val state: MoviesScreenState.Success,
    private val viewModel: MoviesScreenViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // String keys let Compose keep each item's identity across recompositions, and they must
        // stay distinct within the list.
        listScope.item("trending") {
            trendingMoviesSection(
                state = state,
                navController = navController
            )
        }
        // The banner's content is the shared moviesScreenLambda rather than an inline block.
        listScope.item("banner", content = moviesScreenLambda)
        listScope.item("popular") {
            popularMoviesSection(
                state = state,
                sectionsState = sectionsState,
                viewModel = viewModel,
                navController = navController
            )
        }
        listScope.item("now_playing") {
            nowPlayingMoviesSection(
                state = state,
                sectionsState = sectionsState,
                viewModel = viewModel,
                navController = navController
            )
        }
        listScope.item("upcoming") {
            upcomingMoviesSection(
                state = state,
                sectionsState = sectionsState,
                viewModel = viewModel,
                navController = navController
            )
        }
        listScope.item("top_rated") {
            topRatedMoviesSection(
                state = state,
                sectionsState = sectionsState,
                viewModel = viewModel,
                navController = navController
            )
        }
    }
}

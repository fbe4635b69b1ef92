package com.galrovio.tmdb.ui.main.movies

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.StateFlow

/**
 * States of the movies screen; only Success carries data, so Loading, Idle and Error render
 * without any movie lists.
 */
sealed class MoviesScreenState {
    data object Idle : MoviesScreenState()
    data object Loading : MoviesScreenState()

    /**
     * Six ready lists plus a live sections flow and the backdrop URL for the trending header.
     */
    data class Success(
        val topRatedMovies: PersistentList<Movie>,
        val nowPlayingMovies: PersistentList<Movie>,
        val upcomingMovies: PersistentList<Movie>,
        val popularMovies: PersistentList<Movie>,
        val dailyTrendingMovies: PersistentList<Movie>,
        val weeklyTrendingMovies: PersistentList<Movie>,
        val sectionsState: StateFlow<MoviesSectionsState>,
        val trendingContentBackdropUrl: String
    ) : MoviesScreenState()

    data object Error : MoviesScreenState()
}

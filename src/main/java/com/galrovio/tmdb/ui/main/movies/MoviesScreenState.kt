/*
 * Models the movies screen as idle, loading, success or error.
 */
package com.galrovio.tmdb.ui.main.movies

import com.galrovio.tmdb.MoviesSectionsState
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.StateFlow

sealed class MoviesScreenState {
    data object Idle : MoviesScreenState()
    data object Loading : MoviesScreenState()

    /**
     * Success carries one immutable list per category, separate daily and weekly trending lists of
     * MediaResult, a flow of section state and a backdrop URL. Persistent lists cannot change in
     * place, so showing new data needs a new Success.
     */
    data class Success(
        val topRatedMovies: PersistentList<MovieListResult>,
        val nowPlayingMovies: PersistentList<MovieListResult>,
        val upcomingMovies: PersistentList<MovieListResult>,
        val popularMovies: PersistentList<MovieListResult>,
        val dailyTrendingMovies: PersistentList<MediaResult>,
        val weeklyTrendingMovies: PersistentList<MediaResult>,
        val sectionsState: StateFlow<MoviesSectionsState>,
        val trendingContentBackdropUrl: String
    ) : MoviesScreenState()

    data object Error : MoviesScreenState()
}

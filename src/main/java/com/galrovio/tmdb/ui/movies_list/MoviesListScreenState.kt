/*
 * Models the phases of the movie list screen, and only Success carries data: a paging flow that
 * the screen passes to the grid for collection.
 */
package com.galrovio.tmdb.ui.movies_list

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import kotlinx.coroutines.flow.Flow

sealed class MoviesListScreenState {
    data object Idle : MoviesListScreenState()
    data object Loading : MoviesListScreenState()
    data class Success(
        val moviesFlow: Flow<PagingData<MovieListResult>>,
    ) : MoviesListScreenState()

    data object Error : MoviesListScreenState()
}

/*
 * Holds what the screen renders: a load status, plus separate paging flows of movie and TV show
 * results passed to the content composable.
 */
package com.galrovio.tmdb.ui.account_data

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.ScreenState
import kotlinx.coroutines.flow.Flow

data class AccountDataScreenState(
    val screenState: ScreenState,
    val movies: Flow<PagingData<MovieListResult>>,
    val tvShows: Flow<PagingData<TvShowListResult>>
)

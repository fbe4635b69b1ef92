/*
 * Models the keyword screen as one of four states; only Success carries data, pairing a paged
 * movie stream and a paged TV stream with each list's own sort choice.
 */
package com.galrovio.tmdb.ui.keywords

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.coroutines.flow.Flow

sealed class KeywordsScreenState {

    /**
     * Movie and TV sorts are held separately so each list can be re-sorted on its own.
     */
    data class Success(
        val moviesFlow: Flow<PagingData<MovieListResult>>,
        val tvShowsFlow: Flow<PagingData<TvShowListResult>>,
        val movieSortOption: SortOption,
        val movieSortOrder: SortOrder,
        val tvShowSortOption: SortOption,
        val tvShowSortOrder: SortOrder
    ) : KeywordsScreenState()

    data object Idle : KeywordsScreenState()

    data object Loading : KeywordsScreenState()

    data object Error : KeywordsScreenState()
}

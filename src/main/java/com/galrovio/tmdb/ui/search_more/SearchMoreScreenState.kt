/*
 * Models the states the search-more screen moves through: Idle before any request, Loading,
 * Success holding paged result streams, and Error, which carries no detail.
 */
package com.galrovio.tmdb.ui.search_more

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import kotlinx.coroutines.flow.Flow

sealed class SearchMoreScreenState {
    data object Idle : SearchMoreScreenState()
    data object Loading : SearchMoreScreenState()
    /**
     * Every flow defaults to null, so a Success may carry only one stream. The screen picks the
     * field by search type and assumes that field is non-null.
     */
    data class Success(
        val companiesFlow: Flow<PagingData<Company>>? = null,
        val collectionsFlow: Flow<PagingData<Collection>>? = null,
        val keywordsFlow: Flow<PagingData<Keyword>>? = null,
        val moviesFlow: Flow<PagingData<MovieListResult>>? = null,
        val tvShowsFlow: Flow<PagingData<TvShowListResult>>? = null,
        val peopleFlow: Flow<PagingData<PeopleListResult>>? = null,
    ) : SearchMoreScreenState()
    data object Error : SearchMoreScreenState()
}

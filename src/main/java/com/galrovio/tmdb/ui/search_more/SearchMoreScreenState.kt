package com.galrovio.tmdb.ui.search_more

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * Idle means no search has started yet; the screen reacts to Idle by sending Init.
 */
sealed class SearchMoreScreenState {
    data object Idle : SearchMoreScreenState()
    data object Loading : SearchMoreScreenState()
    /**
     * Each flow defaults to null and only the one for the searched type is expected to be set; the
     * screen dereferences it with !!.
     */
    data class Success(
        val companiesFlow: Flow<PagingData<Company>>? = null,
        val collectionsFlow: Flow<PagingData<CollectionMovies>>? = null,
        val keywordsFlow: Flow<PagingData<Keyword>>? = null,
        val moviesFlow: Flow<PagingData<Movie>>? = null,
        val tvShowsFlow: Flow<PagingData<TvShow>>? = null,
        val peopleFlow: Flow<PagingData<People>>? = null,
    ) : SearchMoreScreenState()
    data object Error : SearchMoreScreenState()
}

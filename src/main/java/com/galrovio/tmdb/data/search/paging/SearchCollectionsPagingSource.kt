/*
 * Loads collection search results for one fixed query page by page, mapping each item to a domain
 * Collection and taking the next page key from the response.
 */
package com.galrovio.tmdb.data.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.models.data.movies.toDomainCollection
import com.galrovio.tmdb.models.domain.movies.Collection

class SearchCollectionsPagingSource(
    private val searchService: SearchService,
    private val query: String
) : PagingSource<Int, Collection>() {
    /**
     * Null makes a refresh start with no key, which load turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Collection>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Collection> {
        return try {
            val pageNumber = params.key ?: 1
            val response = searchService.searchCollections(query = query, page = pageNumber)
            // A missing results list yields an empty page instead of failing.
            val collections = response.results?.map { it.toDomainCollection() } ?: emptyList()
            // No previous key, so paging only runs forward.
            LoadResult.Page(
                collections,
                null,
                response.getNextPageKey(pageNumber)
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

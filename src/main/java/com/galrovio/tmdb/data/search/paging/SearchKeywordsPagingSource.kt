/*
 * Loads keyword search results for one fixed query page by page and maps each item to a domain
 * Keyword, passing the current page number to getNextPageKey to find what follows.
 */
package com.galrovio.tmdb.data.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.models.data.common.toKeyword
import com.galrovio.tmdb.models.domain.common.Keyword

class SearchKeywordsPagingSource(
    private val searchService: SearchService,
    private val query: String
) : PagingSource<Int, Keyword>() {
    /**
     * Null sends every refresh back to the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Keyword>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Keyword> {
        return try {
            val pageNumber = params.key ?: 1
            val response = searchService.searchKeywords(query = query, page = pageNumber)
            val keywords = response.results?.map { it.toKeyword() } ?: emptyList()
            // Pages carry no previous key, so only forward loading happens; null results give an
            // empty list.
            LoadResult.Page(
                keywords,
                null,
                response.getNextPageKey(pageNumber)
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

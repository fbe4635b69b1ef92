/*
 * Loads people search results for one fixed query page by page, mapping each item to
 * PeopleListResult and asking the response for the following page key.
 */
package com.galrovio.tmdb.data.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.models.data.people.toPeopleListResult
import com.galrovio.tmdb.models.domain.people.PeopleListResult

class SearchPeoplePagingSource(
    private val searchService: SearchService,
    private val query: String
) : PagingSource<Int, PeopleListResult>() {
    /**
     * Null means a refresh restarts from page 1 instead of near the visible items.
     */
    override fun getRefreshKey(state: PagingState<Int, PeopleListResult>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PeopleListResult> {
        return try {
            val pageNumber = params.key ?: 1
            val response = searchService.searchPeople(query = query, page = pageNumber)
            val people = response.results?.map { it.toPeopleListResult() } ?: emptyList()
            // Previous key is null, so paging only extends forward from page 1.
            LoadResult.Page(
                people,
                null,
                response.getNextPageKey(pageNumber)
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

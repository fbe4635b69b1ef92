/*
 * Loads popular people for the Paging library, one API page per load call, in the language fixed
 * at construction. Raw results are mapped to domain items. The next key comes from the response. A
 * failed load is reported as an error result instead of being thrown.
 */
package com.galrovio.tmdb.data.people.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.people.PeopleService
import com.galrovio.tmdb.models.data.people.toPeopleListResult
import com.galrovio.tmdb.models.domain.people.PeopleListResult

class PopularPeoplePagingSource(
    private val peopleService: PeopleService,
    private val language: String
) : PagingSource<Int, PeopleListResult>() {

    /**
     * Null sends every refresh to load with a null key, which becomes page 1, so a refresh
     * restarts from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, PeopleListResult>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PeopleListResult> {
        return try {
            val currentPage = params.key ?: 1
            val response = peopleService.api.getPopularPeople(
                page = currentPage,
                language = language
            )
            // A null results list gives an empty page instead of failing.
            val people = response.results?.map { tmdbPeopleListResult ->
                tmdbPeopleListResult.toPeopleListResult()
            }.orEmpty()
            val nextPage = response.getNextPageKey(currentPage = currentPage)
            // Paging runs forward only: prevKey is always null, and a null nextKey stops further
            // appends.
            LoadResult.Page(
                data = people,
                prevKey = null,
                nextKey = nextPage
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

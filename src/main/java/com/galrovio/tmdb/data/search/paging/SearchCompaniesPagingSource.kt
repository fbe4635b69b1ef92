/*
 * Loads company search results for one fixed query page by page, mapping each item to a domain
 * Company; the service call and the next key both depend on the current page number.
 */
package com.galrovio.tmdb.data.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.models.data.common.toCompany
import com.galrovio.tmdb.models.domain.common.Company

class SearchCompaniesPagingSource(
    private val searchService: SearchService,
    private val query: String
) : PagingSource<Int, Company>() {
    override fun getRefreshKey(state: PagingState<Int, Company>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Company> {
        return try {
            // A missing key, as on the first load or a refresh, means page 1.
            val pageNumber = params.key ?: 1
            val response = searchService.searchCompanies(query = query, page = pageNumber)
            val companies = response.results?.map { it.toCompany() } ?: emptyList()
            LoadResult.Page(
                companies,
                null,
                response.getNextPageKey(pageNumber)
            )
        } catch (exception: Exception) {
            // Any exception from the request or the mapping becomes an error result instead of
            // propagating.
            LoadResult.Error(exception)
        }
    }
}

/*
 * Loads TV show search results for one fixed query, a page at a time, for the Paging library. Each
 * load fetches one page from the search API, maps the raw results into domain list items and works
 * out the next key; any exception becomes an error result instead of propagating.
 */
package com.galrovio.tmdb.data.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

class SearchTvShowsPagingSource(
    private val searchService: SearchService,
    private val query: String,
) : PagingSource<Int, TvShowListResult>() {

    /**
     * Returning null gives a refresh no key, so load starts again from page 1.
     */
    override fun getRefreshKey(
        state: PagingState<Int, TvShowListResult>
    ): Int? = null

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, TvShowListResult> {
        return try {
            val page = params.key ?: 1
            val response = searchService.api.searchTvShows(
                null,
                query,
                page
            )
            // A missing results list gives an empty page rather than a failure.
            val tvShowResults = response.results
                ?.map {
                    it.toTvShowListResult()
                }
                .orEmpty()
            return LoadResult.Page(
                data = tvShowResults,
                prevKey = null,
                nextKey = getNextPageKey(
                    response,
                    page
                )
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

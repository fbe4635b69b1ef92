/*
 * Loads the account's movie watchlist page by page for Paging 3. Each load asks the v4 API for one
 * page, maps every raw result to a MovieListResult and returns it with the key of the next page.
 * Any exception becomes an error result, so a failed load does not crash the collector.
 */
package com.galrovio.tmdb.data.account.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult

class WatchlistMoviePagingSource(
    private val accountService: AccountService,
    private val accountId: String?,
    private val sessionId: String?,
    private val language: String?
) : PagingSource<Int, MovieListResult>() {
    /**
     * Returning null means a refresh always restarts from the first page, not near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieListResult>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieListResult> {
        return try {
            // A null key marks the initial load, so paging starts at page 1.
            val currentPage = params.key ?: 1

            val tmdbPagedList = accountService.apiV4.getWatchlistMovies(
                accountId = accountId,
                page = currentPage,
                sessionId = sessionId,
                language = language
            )

            // A missing results list yields an empty page instead of a failure.
            val movies = tmdbPagedList.results?.map { it.toMovieListResult() } ?: emptyList()
            val nextPageNumber = tmdbPagedList.getNextPageKey(currentPage)

            // prevKey is null because pages only append forward, and nextKey being null would end
            // paging.
            return LoadResult.Page(
                data = movies,
                prevKey = null,
                nextKey = nextPageNumber,
                itemsBefore = LoadResult.Page.COUNT_UNDEFINED,
                itemsAfter = LoadResult.Page.COUNT_UNDEFINED
            )
        } catch (exception: Exception) {
            // Any exception from the call or the mapping is handed back as an Error result.
            LoadResult.Error(exception)
        }
    }
}

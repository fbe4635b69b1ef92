/*
 * Feeds the movies an account has rated to the Paging library one numbered page at a time, moving
 * forward only. Each load asks apiV4 for one page with the stored account, language and sort
 * values and maps each result to a MovieListResult.
 */
package com.galrovio.tmdb.data.account.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult

class RatedMoviesPagingSource(
    private val accountService: AccountService,
    private val accountId: String?,
    private val language: String?,
    private val sortBy: String?,
) : PagingSource<Int, MovieListResult>() {

    /**
     * With no refresh key, the pager reloads from its initial key, which is page 1 when unset. It
     * does not try to restore the page around the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieListResult>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieListResult> {
        return try {
            val currentPage = params.key ?: 1

            val response = accountService.apiV4.ratedMovies(
                accountId = accountId,
                page = currentPage,
                language = language,
                sortBy = sortBy
            )
            // A null results list becomes an empty page. The page after this one comes from
            // getNextPageKey, based on the response and the current page number.
            LoadResult.Page(
                data = response.results?.map { it.toMovieListResult() } ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = getNextPageKey(response, currentPage)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}

/*
 * Feeds an account's favorite movies to the Paging library one numbered page at a time, moving
 * forward only. Each load asks apiV4 for a single page using the stored account, language and sort
 * values, then maps each result to a MovieListResult.
 */
package com.galrovio.tmdb.data.account.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult

class FavoriteMoviesPagingSource(
    private val accountService: AccountService,
    private val accountId: String?,
    private val language: String?,
    private val sortBy: String?,
) : PagingSource<Int, MovieListResult>() {
    /**
     * A null key sends a refresh back to the pager's initial key, which is page 1 when none is
     * set, so the list reloads from the start rather than from the scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieListResult>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieListResult> {
        return try {
            val currentPage = params.key ?: 1

            val response = accountService.apiV4.favoriteMovies(
                accountId = accountId,
                page = currentPage,
                language = language,
                sortBy = sortBy
            )
            LoadResult.Page(
                data = response.results?.map { it.toMovieListResult() } ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = getNextPageKey(response, currentPage)
            )
        } catch (e: Exception) {
            // Any exception becomes an error result that shows up in the pager's load state
            // instead of escaping.
            return LoadResult.Error(e)
        }
    }

}

/*
 * Feeds an account's favorite TV shows to the Paging library one numbered page at a time, moving
 * forward only. Each load asks apiV4 for one page with the stored account, language and sort
 * values and turns each result into a TvShowListResult.
 */
package com.galrovio.tmdb.data.account.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

class FavoriteTvShowsPagingSource(
    private val accountService: AccountService,
    private val accountId: String?,
    private val language: String?,
    private val sortBy: String?,
) : PagingSource<Int, TvShowListResult>() {
    override fun getRefreshKey(state: PagingState<Int, TvShowListResult>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TvShowListResult> {
        return try {
            // The first load arrives with a null key, so it requests page 1. Later loads use the
            // nextKey returned by the page before.
            val currentPage = params.key ?: 1

            val response = accountService.apiV4.favoriteTvShows(
                accountId = accountId,
                page = currentPage,
                language = language,
                sortBy = sortBy
            )
            // If the response has no results list, the page is empty instead of failing. Its next
            // key still comes from getNextPageKey.
            LoadResult.Page(
                data = response.results?.map { it.toTvShowListResult() } ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = getNextPageKey(response, currentPage)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

}

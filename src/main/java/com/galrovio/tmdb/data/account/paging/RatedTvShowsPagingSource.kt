/*
 * Feeds the TV shows an account has rated to the Paging library one numbered page at a time,
 * moving forward only. Each load asks apiV4 for one page with the stored account, language and
 * sort values and maps each result to a TvShowListResult.
 */
package com.galrovio.tmdb.data.account.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

class RatedTvShowsPagingSource(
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
            // A null key marks the first load, so the first request is for page 1. Later requests
            // use the nextKey from the previous page.
            val currentPage = params.key ?: 1

            val response = accountService.apiV4.ratedTvShows(
                accountId = accountId,
                page = currentPage,
                language = language,
                sortBy = sortBy
            )
            LoadResult.Page(
                data = response.results?.map { it.toTvShowListResult() } ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = getNextPageKey(response, currentPage)
            )
        } catch (e: Exception) {
            // Network or mapping failures are returned as an error result, so the pager reports
            // them in its load state instead of throwing.
            return LoadResult.Error(e)
        }
    }

}

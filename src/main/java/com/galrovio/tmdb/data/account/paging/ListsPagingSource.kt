/*
 * Feeds the lists owned by an account to the Paging library, loading forward one numbered page at
 * a time. Only the account id and page number are sent to apiV4, and each entry is mapped to an
 * AccountList.
 */
package com.galrovio.tmdb.data.account.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.models.data.account.toAccountList
import com.galrovio.tmdb.models.domain.account.AccountList

class ListsPagingSource(
    private val accountService: AccountService,
    private val accountId: String,
) : PagingSource<Int, AccountList>() {
    override fun getRefreshKey(state: PagingState<Int, AccountList>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AccountList> {
        return try {
            // A null key means the first load, which asks for page 1.
            val currentPage = params.key ?: 1

            val response = accountService.apiV4.lists(
                accountId = accountId,
                page = currentPage
            )
            // A missing results list gives an empty page. Pages cannot be loaded backward because
            // prevKey is null.
            LoadResult.Page(
                data = response.results?.map { it.toAccountList() } ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = getNextPageKey(response, currentPage)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

}

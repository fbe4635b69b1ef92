/*
 * Builds an account-list paging source on demand by passing the stored account id to the view
 * model's account repository.
 */
package com.galrovio.tmdb.ui.movie_details

import androidx.paging.PagingSource
import com.galrovio.tmdb.models.domain.account.AccountList

internal class MovieDetailsAccountLookup(
    private val viewModel: MovieDetailsScreenViewModel,
    private val accountId: String?
) : () -> PagingSource<Int, AccountList> {
    override fun invoke(): PagingSource<Int, AccountList> {
        // Throws if accountId is null.
        return viewModel.accountRepository.getListsPagingSource(accountId!!)
    }
}

package com.galrovio.tmdb.ui.tv_show_details

import androidx.paging.PagingSource
import com.galrovio.tmdb.models.domain.account.AccountList

class AccountDetailsLoader(
    val viewModel: TvShowDetailsScreenViewModel,
    val accountId: String?,
    val kind: Int,
) : () -> PagingSource<Int, AccountList> {
    override fun invoke(): PagingSource<Int, AccountList> {
        // Every kind loads the same account lists
        return when (kind) {
            // accountId!! throws NullPointerException when no account is set, whatever the kind.
            0 -> viewModel.accountRepository.getListsPagingSource(accountId!!)
            1 -> viewModel.accountRepository.getListsPagingSource(accountId!!)
            else -> viewModel.accountRepository.getListsPagingSource(accountId!!)
        }
    }
}

package com.galrovio.tmdb.ui.tv_show_details

class AccountDetailsLoader(
    val viewModel: TvShowDetailsScreenViewModel,
    val sessionId: String?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Every kind loads the same account lists
        return when (kind) {
            // sessionId!! throws NullPointerException when no session is set, whatever the kind.
            0 -> viewModel.accountRepository.getListsPagingSource(sessionId!!)
            1 -> viewModel.accountRepository.getListsPagingSource(sessionId!!)
            else -> viewModel.accountRepository.getListsPagingSource(sessionId!!)
        }
    }
}

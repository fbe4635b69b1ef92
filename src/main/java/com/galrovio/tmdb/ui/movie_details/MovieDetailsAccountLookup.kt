package com.galrovio.tmdb.ui.movie_details

private class MovieDetailsAccountLookup(
    private val viewModel: MovieDetailsScreenViewModel,
    private val accountId: String?
) : () -> Any {
    /**
     * accountId!! throws NullPointerException on each call when no account id was supplied, so
     * this must only run once an account is known.
     */
    override fun invoke(): Any {
        return viewModel.accountRepository.getListsPagingSource(accountId!!)
    }
}

package com.galrovio.tmdb.ui.account_lists

/** Supplies the paging source of the account's lists for the given list id. */
class AccountListsFetchAction(
    val viewModel: AccountListsScreenViewModel,
    val listId: String?,
    val kind: Int
) : () -> Any? {

    /**
     * Both kinds run the same lookup, so kind does not change the result.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val repository = viewModel.accountRepository
                val id = listId
                // listId must be non-null; a null throws NullPointerException before the
                // repository is reached.
                return repository.getListsPagingSource(id!!)
            }
            else -> {
                val repository = viewModel.accountRepository
                val id = listId
                return repository.getListsPagingSource(id!!)
            }
        }
    }
}

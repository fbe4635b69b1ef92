/*
 * One-shot events the screen runs once: navigate up or show a snackbar.
 */
package com.galrovio.tmdb.ui.account_list_details

sealed class AccountListDetailsScreenEffect {
    class ShowSnackbar(val message: String) : AccountListDetailsScreenEffect()
    object NavigateUp : AccountListDetailsScreenEffect()
}

/*
 * One-off events from the view model; ShowSnackbar carries text for the screen's snackbar.
 */
package com.galrovio.tmdb.ui.account_lists

sealed class AccountListsScreenEffect {
    class ShowSnackbar(val message: String) : AccountListsScreenEffect()
}

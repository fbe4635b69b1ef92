/*
 * One-off events from the view model; ShowSnackbar carries a message the screen displays.
 */
package com.galrovio.tmdb.ui.account_data

sealed class AccountDataScreenEffect {
    class ShowSnackbar(val message: String) : AccountDataScreenEffect()
}

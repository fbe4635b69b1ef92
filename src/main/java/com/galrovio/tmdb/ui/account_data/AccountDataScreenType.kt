package com.galrovio.tmdb.ui.account_data

/**
 * Which account list the account data screen shows; the route carries it by name.
 */
enum class AccountDataScreenType {
    /**
     * The route carries the name, so renaming a constant breaks routes.
     */
    WATCHLIST,
    RATED,
    FAVORITES,
}

/*
 * Shows the account lists screen. The route carries no arguments, so only the NavHostController is
 * passed on.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.account_lists.AccountListsScreen

/** Destination content for the account lists route. */
internal class AccountListsDestination(val navController: NavHostController) {

    /**
     * Neither scope nor backStackEntry is read; the screen gets everything it needs from the
     * controller.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AccountListsScreen(navController)
    }
}

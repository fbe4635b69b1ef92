/*
 * Shows the account data screen for a back stack entry. It turns the string "type" argument into
 * an AccountDataScreenType constant and passes it, with the NavHostController, to
 * AccountDataScreen.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.account_data.AccountDataScreen
import com.galrovio.tmdb.ui.account_data.AccountDataScreenType

/** Destination content for the account data route. */
internal class AccountDataDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val string = bundle?.getString("type")
        // valueOf accepts only an exact constant name. A missing argument becomes an empty string,
        // which makes it throw IllegalArgumentException.
        val type = AccountDataScreenType.valueOf(string ?: "")
        AccountDataScreen(navController, type = type)
    }
}

/*
 * Shows one account list by reading the Int "id" argument from the back stack entry and passing it
 * to AccountListDetailsScreen as listId.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.account_list_details.AccountListDetailsScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the account list details route. */
internal class AccountListDetailsDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        // Bundle.getInt returns 0 for a missing key, so the value given to intOrMinusOne is null
        // only when the entry has no arguments bundle.
        val id = bundle?.getInt("id").intOrMinusOne()
        AccountListDetailsScreen(navController, listId = id)
    }
}

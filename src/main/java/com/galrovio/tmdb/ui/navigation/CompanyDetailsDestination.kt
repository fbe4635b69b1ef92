/*
 * Shows the company details screen by reading the Int "companyId" argument from the back stack
 * entry and passing it on as companyId.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.company_details.CompanyDetailsScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the company details route. */
internal class CompanyDetailsDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        // The key must match "companyId" exactly. Bundle.getInt returns 0 for a missing key, and
        // the value is null only when there are no arguments.
        val companyId = bundle?.getInt("companyId").intOrMinusOne()
        CompanyDetailsScreen(navController, companyId = companyId)
    }
}

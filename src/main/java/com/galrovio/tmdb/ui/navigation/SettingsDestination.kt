/*
 * Shows the settings screen. The route carries no arguments, so only the NavHostController is
 * passed on.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.settings.SettingsScreen

/** Destination content for the settings route. */
internal class SettingsDestination(val navController: NavHostController) {

    /**
     * Neither scope nor backStackEntry is read by this destination.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        SettingsScreen(navController)
    }
}

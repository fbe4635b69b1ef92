/*
 * Builds the app's navigation host, which starts at the "main" route, and adds a helper that
 * navigates to a Screen by its route string.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun AppNavigation() {
    // rememberNavController keeps one controller across recompositions, so the back stack is not
    // lost when this recomposes.
    val navController = rememberNavController()
    return NavHost(
        navController = navController,
        startDestination = "main",
        builder = NavGraphRoutes(navController)
    )
}

/**
 * The !! throws NullPointerException when the screen's route is null.
 */
fun NavController.navigateTo(screen: Screen) =
    navigate(screen.route!!)

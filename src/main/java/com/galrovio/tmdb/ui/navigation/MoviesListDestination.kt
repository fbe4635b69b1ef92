/*
 * Shows a movies list. The string "type" argument is turned into a MoviesScreenType constant,
 * which is passed to MoviesListScreen.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.movies_list.MoviesListScreen
import com.galrovio.tmdb.ui.movies_list.MoviesScreenType

/** Destination content for the movies list route. */
internal class MoviesListDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val string = bundle?.getString("type")
        // valueOf needs an exact constant name. A missing argument becomes an empty string, which
        // makes it throw IllegalArgumentException.
        val type = MoviesScreenType.valueOf(string ?: "")
        MoviesListScreen(navController, type)
    }
}

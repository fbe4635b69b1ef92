/*
 * Shows a TV shows list. The string "type" argument is turned into a TvShowsScreenType constant,
 * which is passed to TvShowsListScreen.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsListScreen
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsScreenType

/** Destination content for the TV shows list route. */
internal class TvShowsListDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val string = bundle?.getString("type")
        // valueOf needs an exact constant name. A missing argument becomes an empty string, which
        // makes it throw IllegalArgumentException.
        val type = TvShowsScreenType.valueOf(string ?: "")
        TvShowsListScreen(navController, type)
    }
}

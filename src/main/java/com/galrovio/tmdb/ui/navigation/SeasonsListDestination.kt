/*
 * Shows the seasons of a show by reading the Int "tvShowId" argument and passing it to
 * SeasonsListScreen as showId.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.seasons_list.SeasonsListScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the seasons list route. */
internal class SeasonsListDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        // A missing key reads as 0. Missing arguments give null to intOrMinusOne.
        val tvShowId = bundle?.getInt("tvShowId").intOrMinusOne()
        SeasonsListScreen(navController, showId = tvShowId)
    }
}

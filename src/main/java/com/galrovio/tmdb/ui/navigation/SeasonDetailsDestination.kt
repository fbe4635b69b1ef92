/*
 * Shows one season by reading the Int arguments "tvShowId" and "seasonNumber". The show id is
 * passed to SeasonDetailsScreen under the name showId.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.season_details.SeasonDetailsScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the season details route. */
internal class SeasonDetailsDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val tvShowId = bundle?.getInt("tvShowId").intOrMinusOne()
        // seasonBundle is the same arguments bundle as bundle, read a second time.
        val seasonBundle = backStackEntry.arguments
        // A missing key reads as 0 through Bundle.getInt. Missing arguments give null to
        // intOrMinusOne, for both values.
        val seasonNumber = seasonBundle?.getInt("seasonNumber").intOrMinusOne()
        SeasonDetailsScreen(navController, showId = tvShowId, seasonNumber = seasonNumber)
    }
}

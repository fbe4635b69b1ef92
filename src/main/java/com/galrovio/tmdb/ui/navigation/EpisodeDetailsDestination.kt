/*
 * Shows one episode. It reads three Int arguments, "tvShowId", "seasonNumber" and "episodeNumber",
 * from the back stack entry and passes them to EpisodeDetailsScreen under the same names.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.episode_details.EpisodeDetailsScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the episode details route. */
internal class EpisodeDetailsDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val tvShowId = bundle?.getInt("tvShowId").intOrMinusOne()
        // seasonBundle and episodeBundle are the same arguments bundle as bundle, read again, so
        // all three values come from one source.
        val seasonBundle = backStackEntry.arguments
        val seasonNumber = seasonBundle?.getInt("seasonNumber").intOrMinusOne()
        val episodeBundle = backStackEntry.arguments
        // Each missing key reads as 0 through Bundle.getInt, while missing arguments give null to
        // intOrMinusOne.
        val episodeNumber = episodeBundle?.getInt("episodeNumber").intOrMinusOne()
        EpisodeDetailsScreen(
            navController,
            tvShowId = tvShowId,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber
        )
    }
}

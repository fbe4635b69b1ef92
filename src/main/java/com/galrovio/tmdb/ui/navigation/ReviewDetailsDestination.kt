/*
 * Shows one review. Its identifier is a string, read from the "reviewId" argument and passed on as
 * reviewId.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.review_details.ReviewDetailsScreen

/** Destination content for the review details route. */
internal class ReviewDetailsDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val string = bundle?.getString("reviewId")
        // Both a missing key and missing arguments give null here, so the screen receives an empty
        // string instead.
        val reviewId = string ?: ""
        ReviewDetailsScreen(navController, reviewId = reviewId)
    }
}

/*
 * Shows the reviews for one media item. It reads the Int "id" argument and the string "mediaType"
 * argument, which becomes a MediaType constant.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.reviews_list.ReviewsListScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the reviews list route. */
internal class ReviewsListDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        // A missing "id" key reads as 0. Missing arguments give null to intOrMinusOne.
        val id = bundle?.getInt("id").intOrMinusOne()
        val typeBundle = backStackEntry.arguments
        val string = typeBundle?.getString("mediaType")
        // valueOf needs an exact constant name. A missing "mediaType" becomes an empty string,
        // which makes it throw IllegalArgumentException.
        val mediaType = MediaType.valueOf(string ?: "")
        ReviewsListScreen(navController, mediaId = id, mediaType = mediaType)
    }
}

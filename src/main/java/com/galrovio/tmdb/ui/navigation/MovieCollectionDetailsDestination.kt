/*
 * Shows one movie collection by reading the Int "id" argument from the back stack entry and
 * passing it to MovieCollectionDetailsScreen as collectionId.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.movie_collection.MovieCollectionDetailsScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the movie collection details route. */
internal class MovieCollectionDetailsDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        // Bundle.getInt returns 0 for a missing key. The value given to intOrMinusOne is null only
        // when the entry has no arguments bundle.
        val id = bundle?.getInt("id").intOrMinusOne()
        MovieCollectionDetailsScreen(navController, collectionId = id)
    }
}

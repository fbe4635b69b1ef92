/*
 * Shows further search results. It reads the string "request" argument as the query and the string
 * "type" argument as a SearchType constant.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.search_more.SearchMoreScreen
import com.galrovio.tmdb.ui.search_more.SearchType

/** Destination content for the "search more" route. */
internal class SearchMoreDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val string = bundle?.getString("request")
        // A missing query becomes an empty string, so SearchMoreScreen always receives a non-null
        // query.
        val request = string ?: ""
        val typeBundle = backStackEntry.arguments
        val typeString = typeBundle?.getString("type")
        // valueOf needs an exact constant name. A missing "type" becomes an empty string, which
        // makes it throw IllegalArgumentException.
        val type = SearchType.valueOf(typeString ?: "")
        SearchMoreScreen(navController, query = request, type = type)
    }
}

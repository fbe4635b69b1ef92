/*
 * Shows the keywords screen. It reads the Int "id" argument and the string "title" argument and
 * passes them to KeywordsScreen as keywordId and title.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.keywords.KeywordsScreen
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Destination content for the keywords route. */
internal class KeywordsDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val id = bundle?.getInt("id").intOrMinusOne()
        val titleBundle = backStackEntry.arguments
        // getString with a default returns "" for a missing key. The elvis operator covers the
        // case where the entry has no arguments bundle, so title is never null.
        val title = titleBundle?.getString("title", "") ?: ""
        KeywordsScreen(navController, keywordId = id, title = title)
    }
}

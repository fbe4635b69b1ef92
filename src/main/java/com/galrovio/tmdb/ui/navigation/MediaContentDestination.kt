/*
 * Shows the media content screen. Its parameters arrive as one JSON string in the "params"
 * argument, and Gson decodes that string into MediaContentScreenParams.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrovio.tmdb.ui.media_content.MediaContentScreen
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.google.gson.Gson

/** Destination content for the media content route; its parameters arrive as JSON. */
internal class MediaContentDestination(val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A new Gson instance is created on every recomposition.
        val gson = Gson()
        val bundle = backStackEntry.arguments
        val string = bundle?.getString("params")
        // Fields are filled by reflection from matching JSON names. A null string makes fromJson
        // return null.
        val params: MediaContentScreenParams = gson.fromJson(string, MediaContentScreenParams::class.java)
        MediaContentScreen(navController, params = params)
    }
}

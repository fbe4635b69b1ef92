/*
 * Builds a click handler that logs an analytics event and then navigates to the cast and crew
 * screen for one season of a show.
 */
package com.galrovio.tmdb.ui.season_details

import androidx.navigation.NavController

import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * The returned lambda captures showId and seasonNumber; nothing runs until it is invoked.
 */
fun OnCastMoreClickAction(
    navController: NavController,
    showId: Int,
    seasonNumber: Int
): () -> Unit = {
    reportMetricaEvent("SeasonDetailsScreen OnCastMoreClick", null)
    navController.navigateTo(
        Screen.CastAndCrew(
            CastAndCrewScreenParams(
                id = showId,
                mediaType = MediaType.TV_SHOW_SEASON,
                seasonNumber = seasonNumber
            )
        )
    )
}

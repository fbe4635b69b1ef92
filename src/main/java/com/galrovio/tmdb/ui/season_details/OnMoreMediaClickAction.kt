/*
 * Builds a click handler that logs an analytics event and opens the media content screen for one
 * season, showing whichever content type is passed in.
 */
package com.galrovio.tmdb.ui.season_details

import androidx.navigation.NavController

import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * The lambda's argument becomes mediaContentType, so one handler serves every content type while
 * showId and seasonNumber stay fixed.
 */
fun OnMoreMediaClickAction(
    navController: NavController,
    showId: Int,
    seasonNumber: Int
): (MediaContentType) -> Unit = {
    reportMetricaEvent("SeasonDetailsScreen OnMoreMediaClick", null)
    navController.navigateTo(
        Screen.MediaContent(
            MediaContentScreenParams(
                id = showId,
                mediaType = MediaType.TV_SHOW_SEASON,
                mediaContentType = it,
                seasonNumber = seasonNumber
            )
        )
    )
}

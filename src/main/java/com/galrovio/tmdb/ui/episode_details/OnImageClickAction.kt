/*
 * Handles a tap on an episode image by reporting an analytics event, then opening the image
 * viewer. The tapped id and its content type arrive per call. The show id and the season and
 * episode numbers are fixed at construction and pick the episode. Source.EPISODE tells the viewer
 * which kind of owner the images belong to.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.Source
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Opens the image viewer at the tapped item; id is passed through as startPosition.
 */
internal class OnImageClickAction(
    private val tvShowId: Int,
    private val seasonNumber: Int,
    private val episodeNumber: Int,
    private val navController: NavController
) : (Int, MediaContentType) -> Unit {
    /**
     * Example: invoke(3, type) with tvShowId 100, season 2, episode 5 opens ImagesScreenParams(3,
     * type, EPISODE, 100, 2, 5).
     */
    override fun invoke(id: Int, type: MediaContentType) {
        // The event is reported on every tap, before navigating.
        reportMetricaEvent("EpisodeDetailsScreen MediaContent OnImageClick", null)
        navController.navigateTo(
            Screen.ImagesScreen(
                ImagesScreenParams(
                    startPosition = id,
                    mediaContentType = type,
                    source = Source.EPISODE,
                    id = tvShowId,
                    seasonNumber = seasonNumber,
                    episodeNumber = episodeNumber
                )
            )
        )
    }
}

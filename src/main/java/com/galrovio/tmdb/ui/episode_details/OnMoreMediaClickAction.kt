/*
 * Handles a request for more media by reporting an analytics event, then opening the media content
 * screen. Only the content type varies per call. MediaType.TV_SHOW_EPISODE, together with the
 * season and episode numbers fixed at construction, narrows the show id down to one episode.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Opens the full media list of the given content type for this episode; id is the show id,
 * not an episode id.
 */
internal class OnMoreMediaClickAction(
    private val tvShowId: Int,
    private val seasonNumber: Int,
    private val episodeNumber: Int,
    private val navController: NavController
) : (MediaContentType) -> Unit {
    /**
     * Example: invoke(type) with tvShowId 100, season 2, episode 5 opens
     * MediaContentScreenParams(100, TV_SHOW_EPISODE, type, 2, 5).
     */
    override fun invoke(type: MediaContentType) {
        reportMetricaEvent("EpisodeDetailsScreen MediaContent OnMoreMediaClick", null)
        // The params are wrapped in Screen.MediaContent and handed to the navigateTo extension.
        navController.navigateTo(
            Screen.MediaContent(
                MediaContentScreenParams(
                    id = tvShowId,
                    mediaType = MediaType.TV_SHOW_EPISODE,
                    mediaContentType = type,
                    seasonNumber = seasonNumber,
                    episodeNumber = episodeNumber
                )
            )
        )
    }
}

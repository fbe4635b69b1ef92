package com.galrovio.tmdb.ui.episode_details

import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Opens cast and crew for this episode; tvShowId is sent as id and the episode is picked by
 * season and episode numbers.
 */
internal class OnCastMoreClickAction(
    private val tvShowId: Int,
    private val seasonNumber: Int,
    private val episodeNumber: Int,
    private val navController: NavController
) : () -> Unit {
    /**
     * The event is reported before navigation, so it is counted even if navigation fails.
     */
    override fun invoke() {
        reportMetricaEvent("EpisodeDetailsScreen CreditsContent OnCastMoreClick", null)
        navController.navigateTo(
            Screen.CastAndCrew(
                CastAndCrewScreenParams(
                    id = tvShowId,
                    mediaType = MediaType.TV_SHOW_EPISODE,
                    seasonNumber = seasonNumber,
                    episodeNumber = episodeNumber
                )
            )
        )
    }
}

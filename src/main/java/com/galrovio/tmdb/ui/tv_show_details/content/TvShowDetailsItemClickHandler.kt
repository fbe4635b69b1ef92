/*
 * Turns a tap on the show details screen into navigation, either to an episode's details or to the
 * image gallery. The object is itself a two-argument function, so it can be handed straight to a
 * composable as its click callback. Which screen it opens is fixed when it is built: the two
 * public constructors differ only in argument order and select mode 0 (episode) or 1 (images).
 * Each call first reports a named event with reportMetricaEvent, then navigates through
 * navController.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.Source
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class TvShowDetailsItemClickHandler private constructor(
    private val navController: NavController,
    private val tvShow: TvShow,
    private val mode: Int
) : Function2<Int, Any?, Unit> {

    /**
     * Episode form: the first Int is the season number, and the second argument must be the
     * episode number as an Int.
     */
    constructor(
        navController: NavController,
        tvShow: TvShow
    ) : this(navController, tvShow, 0)

    /**
     * Image form: the swapped argument order selects mode 1, the first Int becomes the gallery's
     * start position, and the second argument must be a MediaContentType.
     */
    constructor(
        tvShow: TvShow,
        navController: NavController
    ) : this(navController, tvShow, 1)

    override fun invoke(seasonNumber: Int, param: Any?) {
        // mode 0: episode click, otherwise: image click
        when (mode) {
            0 -> {
                // The cast throws if param is null or is not an Int, so only callers built for
                // episode clicks may use this mode.
                val episodeNumber = param as Int
                reportMetricaEvent("TvShowDetailsScreen LastSeasonContent OnEpisodeClick", null)
                navController.navigateTo(
                    Screen.EpisodeDetails(
                        tvShowId = tvShow.id.intOrMinusOne(),
                        seasonNumber = seasonNumber,
                        episodeNumber = episodeNumber
                    )
                )
            }

            else -> {
                val contentType = param as MediaContentType
                reportMetricaEvent("TvShowDetailsScreen MediaContent OnImageClick", null)

                // The Int parameter named seasonNumber is used here as the index of the image to
                // open first, so invoke(3, type) starts the gallery at position 3.
                val imagesParams =
                    ImagesScreenParams(
                        startPosition = seasonNumber,
                        mediaContentType = contentType,
                        source = Source.TV_SHOW,
                        id = tvShow.id.intOrMinusOne()
                    )
                navController.navigateTo(Screen.ImagesScreen(imagesParams))
            }

        }
    }
}

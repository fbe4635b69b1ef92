/*
 * Turns a one-argument tap on the show details screen into navigation, either to a season's
 * details or to a media-content screen for the show. The object is itself a function type, so it
 * can be passed straight in as a callback. The two constructors differ only in argument order and
 * fix mode 0 (season) or 1 (more media). Every call reports a named event and then navigates
 * through navController.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class TvShowDetailsNavClickHandler private constructor(
    private val navController: NavController,
    private val tvShow: TvShow,
    private val mode: Int
) : Function1<Any, Unit> {

    /**
     * Season form: param must be the season number as an Int.
     */
    constructor(
        navController: NavController,
        tvShow: TvShow
    ) : this(navController, tvShow, 0)

    /**
     * More-media form: param must be a MediaContentType.
     */
    constructor(
        tvShow: TvShow,
        navController: NavController
    ) : this(navController, tvShow, 1)

    override fun invoke(param: Any) {
        // mode 0: season click, otherwise: more media click
        when (mode) {
            0 -> {
                // The cast throws if the argument is not an Int. Because the parameter is a
                // non-null Any, Kotlin callers cannot pass null.
                val seasonNumber = param as Int
                reportMetricaEvent("TvShowDetailsScreen LastSeasonContent OnSeasonClick", null)
                navController.navigateTo(
                    Screen.SeasonsDetails(
                        tvShowId = tvShow.id.intOrMinusOne(),
                        seasonNumber = seasonNumber
                    )
                )
            }

            else -> {
                val contentType = param as MediaContentType
                reportMetricaEvent("TvShowDetailsScreen MediaContent OnMoreMediaClick", null)

                // The screen is addressed by the show id, the TV_SHOW media type and the content
                // type that was tapped.
                val contentParams =
                    MediaContentScreenParams(
                        id = tvShow.id.intOrMinusOne(),
                        mediaType = MediaType.TV_SHOW,
                        mediaContentType = contentType
                    )
                navController.navigateTo(Screen.MediaContent(contentParams))
            }
        }
    }
}

/*
 * Turns a more tap on the show details screen into navigation to a fuller list for the same show.
 * It is a no-argument function, so it can be passed directly as an onClick callback. The mode
 * fixed at construction picks the seasons list, cast and crew, or reviews. Each call reports a
 * named event first, then navigates through navController.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * The primary constructor is public, so mode 0, or any value other than 0 or 1 for reviews, must
 * be passed explicitly.
 */
class TvShowDetailsMoreClickHandler(
    private val navController: NavController,
    private val tvShow: TvShow,
    private val mode: Int
) : Function0<Unit> {

    /**
     * Shorthand for mode 1, cast and crew.
     */
    constructor(
        tvShow: TvShow,
        navController: NavController
    ) : this(navController, tvShow, 1)

    override fun invoke() {
        // mode 0: seasons list, 1: cast and crew, otherwise: reviews
        when (mode) {
            0 -> {
                reportMetricaEvent("TvShowDetailsScreen LastSeasonContent OnMoreClick", null)
                // The route text is built here, so a show id that yields 42 gives seasons_list/42.
                navController.navigateTo(Screen.SeasonsList("seasons_list/${tvShow.id.intOrMinusOne()}"))
            }

            1 -> {
                reportMetricaEvent("TvShowDetailsScreen CreditsContent OnCastMoreClick", null)

                // The cast and reviews screens are both addressed by the show id together with the
                // TV_SHOW media type.
                val castParams = CastAndCrewScreenParams(
                    tvShow.id.intOrMinusOne(),
                    MediaType.TV_SHOW
                )
                navController.navigateTo(Screen.CastAndCrew(castParams))
            }

            else -> {
                reportMetricaEvent("TvShowDetailsScreen ReviewsContent OnMoreClick", null)
                navController.navigateTo(
                    Screen.ReviewsList(
                        tvShow.id.intOrMinusOne(),
                        MediaType.TV_SHOW
                    )
                )
            }
        }
    }
}

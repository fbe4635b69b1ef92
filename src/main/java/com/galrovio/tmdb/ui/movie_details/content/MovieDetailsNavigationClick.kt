/*
 * Click handler for the two "more" links of the movie details screen: a private kind field selects
 * whether a click opens cast and crew or the reviews list, and invoke reports an event and then
 * navigates. Both destinations take the movie's id through intOrMinusOne and are tagged
 * MediaType.MOVIE.
 */
package com.galrovio.tmdb.ui.movie_details.content

import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * The public constructors differ only in argument order: (NavController, Movie) gives kind 1 and
 * (Movie, NavController) gives kind 0, so swapping arguments at a call site switches the
 * destination.
 */
class MovieDetailsNavigationClick private constructor(
    val kind: Int,
    val navController: NavController,
    val movie: Movie,
) : () -> Unit {
    // Opens the reviews list
    constructor(navController: NavController, movie: Movie) : this(1, navController, movie)

    // Opens the cast and crew screen
    constructor(movie: Movie, navController: NavController) : this(0, navController, movie)

    override fun invoke() {
        // Any kind other than 0 takes the reviews branch.
        when (kind) {
            0 -> {
                // The event is reported before navigating, so it is sent even if navigateTo then
                // throws.
                reportMetricaEvent("MovieDetailsScreen CreditsContent OnCastMoreClick", null)
                val params = CastAndCrewScreenParams(
                    id = movie.id.intOrMinusOne(),
                    mediaType = MediaType.MOVIE
                )
                navController.navigateTo(Screen.CastAndCrew(params))
            }
            else -> {
                reportMetricaEvent("MovieDetailsScreen ReviewsContent OnMoreClick", null)
                navController.navigateTo(
                    Screen.ReviewsList(
                        mediaId = movie.id.intOrMinusOne(),
                        type = MediaType.MOVIE
                    )
                )
            }
        }
    }
}

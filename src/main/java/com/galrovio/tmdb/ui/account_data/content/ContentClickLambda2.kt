/*
 * Adapts one two-argument callback, taking an Int and a value, to one of three click behaviours by
 * casting its captured arguments according to kind. The same class serves removing a movie,
 * removing a TV show and opening a movie's images. Each branch casts its captured values and p2
 * with as, so a value of another type throws ClassCastException before any callback runs.
 */
package com.galrovio.tmdb.ui.account_data.content

import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.Source
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// kind selects the handler: 0 removes a movie, 1 removes a TV show, otherwise opens the movie's images.
internal class ContentClickLambda2(
    private val kind: kotlin.Int,
    private val param1: kotlin.Any,
    private val param2: kotlin.Any,
) : kotlin.Function2<kotlin.Int, kotlin.Any, kotlin.Unit> {
    /**
     * Casts to function types are unchecked because their parameter types are erased, so only the
     * Function1 shape is verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: kotlin.Int,
        p2: kotlin.Any,
    ) {
        when (kind) {
            0 -> {
                p2 as ListItemMediaType
                val onRemoveClick = param1 as (kotlin.Int) -> kotlin.Unit
                val movie = param2 as MovieListResult
                // The movie id is passed through intOrMinusOne before it reaches the remove
                // callback.
                onRemoveClick(movie.id.intOrMinusOne())
            }
            1 -> {
                p2 as ListItemMediaType
                val onRemoveClick = param1 as (kotlin.Int) -> kotlin.Unit
                val tvShow = param2 as TvShowListResult
                onRemoveClick(tvShow.id.intOrMinusOne())
            }
            else -> {
                val type = p2 as MediaContentType
                val movie = param1 as Movie
                val navController = param2 as NavController
                // The metrics event is sent before navigation, with null as its second argument.
                reportMetricaEvent("MovieDetailsScreen MediaContent OnImageClick", null)
                // p1 is forwarded unchanged as the first ImagesScreenParams argument, and the
                // source is always MOVIE, whatever MediaContentType arrives in p2.
                val params = ImagesScreenParams(p1, type, Source.MOVIE, movie.id.intOrMinusOne())
                navController.navigateTo(Screen.ImagesScreen(params))
            }
        }
    }
}

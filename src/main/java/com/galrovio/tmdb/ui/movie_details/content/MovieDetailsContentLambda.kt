/*
 * Holds every argument of a movie or TV show details screen and, when called with a Composer,
 * forwards them to MovieDetailsContent or TvShowDetailsContent. The single movieOrTvShow field is
 * typed Any, so kind alone decides which cast and which content function run, and a caller must
 * pair kind with an object of the matching type. Both branches pass the modifier, flow, flag and
 * callbacks unchanged.
 */
package com.galrovio.tmdb.ui.movie_details.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.ui.tv_show_details.content.TvShowDetailsContent
import kotlinx.coroutines.flow.Flow

class MovieDetailsContentLambda(
    val modifier: Modifier,
    val navController: NavController,
    val movieOrTvShow: Any,
    val imagesList: Flow<*>,
    val isFavorite: Boolean,
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
    val onSelect: (Int) -> Unit,
    val onOpenCast: (Int) -> Unit,
    val onOpenReviews: (Int) -> Unit,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored; the changed value captured at construction is used instead,
     * ORed with 1 and passed through updateChangedFlags before reaching either content function.
     */
    override fun invoke(Composer: Composer, integer: Int) {
        // kind 0 renders a movie, any other value a TV show
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind is 0 but movieOrTvShow is not a Movie.
                val movie = movieOrTvShow as Movie
                MovieDetailsContent(
                    movie = movie,
                    navController = navController,
                    modifier = modifier,
                    imagesList = imagesList,
                    isFavorite = isFavorite,
                    onAction = onAction,
                    onDismiss = onDismiss,
                    onSelect = onSelect,
                    onOpenCast = onOpenCast,
                    onOpenReviews = onOpenReviews,
                    composer = Composer,
                    changed0 = updateChangedFlags(changed or 1),
                )
            }
            else -> {
                // Any nonzero kind, not just 1, lands here, so a Movie paired with kind 2 fails
                // this TvShow cast.
                val tvShow = movieOrTvShow as TvShow
                TvShowDetailsContent(
                    tvShow = tvShow,
                    navController = navController,
                    modifier = modifier,
                    imagesList = imagesList,
                    isFavorite = isFavorite,
                    onAction = onAction,
                    onDismiss = onDismiss,
                    onSelect = onSelect,
                    onOpenCast = onOpenCast,
                    onOpenReviews = onOpenReviews,
                    composer = Composer,
                    changed0 = updateChangedFlags(changed or 1),
                )
            }
        }
    }
}

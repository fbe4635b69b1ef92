/*
 * Renders one detail section of the same movie by mode: watch providers for 0, budget for 1, and
 * revenue for any other value, including negatives.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.ui.movie_details.content.MovieBudget
import com.galrovio.tmdb.ui.movie_details.content.MovieRevenue

class MovieContentLambda(
    private val mode: Int,
    private val movie: Movie,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> MovieWatchProvider(
                movie = movie,
            )
            1 -> MovieBudget(
                movie = movie,
            )
            else -> MovieRevenue(
                movie = movie,
            )
        }
    }
}

/*
 * Builds four sample MovieListResult entries, wraps the same list in two Response objects and
 * renders RecommendationsContent with both the recommendations and similar data filled.
 * RecommendationsContentLambda3 shows this inside a Surface.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.movies.MovieListResult

@Suppress("unused")
/**
 * Static object for lambda creation from RecommendationsContent composable
 */
internal object RecommendationsContentLambda2 {
    /**
     * Ratings 8.5, 5.5 and 2.5 cover high, middle and low scores; the fourth movie leaves
     * voteAverage out, so it takes whatever default MovieListResult gives it. onItemClick is a
     * no-op, so tapping an item does nothing.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        val movies = listOf(
            MovieListResult(
                title = "Movie 1",
                releaseDate = "2021-01-01",
                voteAverage = 8.5,
                posterPath = null
            ),
            MovieListResult(
                title = "Movie 2",
                releaseDate = "2022-02-02",
                voteAverage = 5.5,
                posterPath = null
            ),
            MovieListResult(
                title = "Movie 3",
                releaseDate = "2023-03-03",
                voteAverage = 2.5,
                posterPath = null
            ),
            MovieListResult(
                title = "Movie 4",
                releaseDate = "2024-04-04",
                posterPath = null
            )
        )
        val recommendations = Response(results = movies)
        val similars = Response(results = movies)
        RecommendationsContent(
            recommendations = recommendations,
            similar = similars,
            similarTitle = "Title",
            onItemClick = {}
        )
    }
}

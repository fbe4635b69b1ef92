/*
 * Renders RecommendationsContent inside a Column with the same four sample movies but with similar
 * set to null, so only recommendations data is supplied; RecommendationsContentLambda5 wraps it in
 * a Surface.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.movies.MovieListResult

@Suppress("unused")
/**
 * Static object for lambda creation from RecommendationsContent composable
 */
internal object RecommendationsContentLambda4 {
    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        Column {
            // Same list as RecommendationsContentLambda2: three rated movies and one without
            // voteAverage, which falls back to the constructor default.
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
            // Passing null for similar is the case this lambda differs on; similarTitle is still
            // given, and clicks are ignored.
            RecommendationsContent(
                recommendations = recommendations,
                similar = null,
                similarTitle = "Title",
                onItemClick = {}
            )
        }
    }
}

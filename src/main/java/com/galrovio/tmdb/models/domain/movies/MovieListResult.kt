package com.galrovio.tmdb.models.domain.movies

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.MediaResult

/**
 * A movie as list endpoints give it.
 */
@Immutable
data class MovieListResult(
    val adult: Boolean? = null,
    val backdropPath: String? = null,
    val genreIds: List<Int>? = null,
    val id: Int? = null,
    val mediaType: String? = null,
    val originalLanguage: String? = null,
    val originalTitle: String? = null,
    val overview: String? = null,
    val popularity: Double? = null,
    val posterPath: String? = null,
    val releaseDate: String? = null,
    val title: String? = null,
    val video: Boolean? = null,
    val voteAverage: Double? = null,
    val voteCount: Int? = null,
) : MediaResult

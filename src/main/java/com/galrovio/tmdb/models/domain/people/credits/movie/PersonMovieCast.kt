package com.galrovio.tmdb.models.domain.people.credits.movie

import androidx.compose.runtime.Immutable

/**
 * A movie a person plays in, with the character and billing order.
 */
@Immutable
data class PersonMovieCast(
    val character: String? = null,
    val order: Int? = null,
    val adult: Boolean? = null,
    val backdropPath: String? = null,
    val creditId: String? = null,
    val genreIds: List<Int>? = null,
    val id: Int? = null,
    val originalLanguage: String? = null,
    val originalTitle: String? = null,
    val overview: String? = null,
    val posterPath: String? = null,
    val popularity: Double? = null,
    val releaseDate: String? = null,
    val title: String? = null,
    val video: Boolean? = null,
    val voteAverage: Double? = null,
    val voteCount: Int? = null,
)

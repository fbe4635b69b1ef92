package com.galrovio.tmdb.models.domain.people.credits.movie

import androidx.compose.runtime.Immutable

/**
 * A movie a person works on, with the department and job.
 */
@Immutable
data class PersonMovieCrew(
    val department: String? = null,
    val job: String? = null,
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

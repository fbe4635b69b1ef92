package com.galrovio.tmdb.models.domain.people.credits.tv_show

import androidx.compose.runtime.Immutable

/**
 * A TV show a person works on, with the department and job.
 */
@Immutable
data class PersonTvShowCrew(
    val department: String? = null,
    val job: String? = null,
    val backdropPath: String? = null,
    val creditId: String? = null,
    val episodeCount: Int? = null,
    val firstAirDate: String? = null,
    val genreIds: List<Int>? = null,
    val id: Int? = null,
    val name: String? = null,
    val originCountry: List<String>? = null,
    val originalLanguage: String? = null,
    val originalName: String? = null,
    val overview: String? = null,
    val posterPath: String? = null,
    val popularity: Double? = null,
    val voteAverage: Double? = null,
    val voteCount: Int? = null,
)

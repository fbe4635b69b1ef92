package com.galrovio.tmdb.models.domain.tv_shows

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.MediaResult

/**
 * A TV show as list endpoints give it.
 */
@Immutable
data class TvShowListResult(
    val adult: Boolean? = null,
    val backdropPath: String? = null,
    val firstAirDate: String? = null,
    val genreIds: List<Int>? = null,
    val id: Int? = null,
    val mediaType: String? = null,
    val name: String? = null,
    val originCountry: List<String>? = null,
    val originalLanguage: String? = null,
    val originalName: String? = null,
    val overview: String? = null,
    val popularity: Double? = null,
    val posterPath: String? = null,
    val voteAverage: Double? = null,
    val voteCount: Int? = null,
) : MediaResult

package com.galrovio.tmdb.models.domain.movies

import androidx.compose.runtime.Immutable

/**
 * A movie collection; parts is filled only by the collection details.
 */
@Immutable
data class Collection(
    val id: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val parts: List<MovieListResult>? = null,
)

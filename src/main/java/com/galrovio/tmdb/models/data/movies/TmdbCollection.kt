/*
 * Holds a movie collection and maps it to the domain Collection, converting each part with
 * toMovieListResult.
 */
package com.galrovio.tmdb.models.data.movies

import com.galrovio.tmdb.models.domain.movies.Collection
import com.google.gson.annotations.SerializedName

/**
 * A collection as details, search and belongs_to_collection give it; only details carry parts.
 */
data class TmdbCollection(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("overview")
    val overview: String? = null,
    @SerializedName("poster_path")
    val posterPath: String? = null,
    @SerializedName("backdrop_path")
    val backdropPath: String? = null,
    @SerializedName("parts")
    val parts: List<TmdbMovieListResult>? = null
)

/**
 * parts stays null when the JSON has no parts key, as for belongs_to_collection. An empty list
 * stays empty, so callers can tell the two apart.
 */
fun TmdbCollection.toDomainCollection(): Collection = Collection(
    id = id,
    name = name,
    overview = overview,
    posterPath = posterPath,
    backdropPath = backdropPath,
    parts = parts?.map { it.toMovieListResult() }
)

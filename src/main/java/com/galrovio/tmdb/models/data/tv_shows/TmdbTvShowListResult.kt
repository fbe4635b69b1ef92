/*
 * Holds a show entry in list results and copies it field for field into the domain
 * TvShowListResult. It differs from the movie form: it uses name, originalName and firstAirDate,
 * takes originCountry as a list of codes, and has no video flag.
 */
package com.galrovio.tmdb.models.data.tv_shows

import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.google.gson.annotations.SerializedName

/**
 * A TV show as list endpoints give it.
 */
data class TmdbTvShowListResult(
    @SerializedName("adult")
    val adult: Boolean? = null,
    @SerializedName("backdrop_path")
    val backdropPath: String? = null,
    @SerializedName("first_air_date")
    val firstAirDate: String? = null,
    @SerializedName("genre_ids")
    val genreIds: List<Int>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("origin_country")
    val originCountry: List<String>? = null,
    @SerializedName("original_language")
    val originalLanguage: String? = null,
    @SerializedName("original_name")
    val originalName: String? = null,
    @SerializedName("overview")
    val overview: String? = null,
    @SerializedName("popularity")
    val popularity: Double? = null,
    @SerializedName("poster_path")
    val posterPath: String? = null,
    @SerializedName("vote_average")
    val voteAverage: Double? = null,
    @SerializedName("vote_count")
    val voteCount: Int? = null
) : TmdbMediaResult

/**
 * Named arguments tie each value to its parameter, which matters with so many String? fields side
 * by side. Nulls pass through, and the genreIds and originCountry lists go over with no
 * conversion.
 */
fun TmdbTvShowListResult.toTvShowListResult(): TvShowListResult = TvShowListResult(
    adult = adult,
    backdropPath = backdropPath,
    firstAirDate = firstAirDate,
    genreIds = genreIds,
    id = id,
    mediaType = mediaType,
    name = name,
    originCountry = originCountry,
    originalLanguage = originalLanguage,
    originalName = originalName,
    overview = overview,
    popularity = popularity,
    posterPath = posterPath,
    voteAverage = voteAverage,
    voteCount = voteCount
)

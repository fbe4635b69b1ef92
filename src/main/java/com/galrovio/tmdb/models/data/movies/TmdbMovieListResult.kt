/*
 * Holds a movie entry in list results and copies it field for field into the domain
 * MovieListResult. Because it is declared a TmdbMediaResult, it can sit in lists typed by that
 * interface, such as a person's knownFor, next to shows and people.
 */
package com.galrovio.tmdb.models.data.movies

import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.google.gson.annotations.SerializedName

/**
 * A movie as list endpoints give it.
 */
data class TmdbMovieListResult(
    @SerializedName("adult")
    val adult: Boolean? = null,
    @SerializedName("backdrop_path")
    val backdropPath: String? = null,
    @SerializedName("genre_ids")
    val genreIds: List<Int>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("original_language")
    val originalLanguage: String? = null,
    @SerializedName("original_title")
    val originalTitle: String? = null,
    @SerializedName("overview")
    val overview: String? = null,
    @SerializedName("popularity")
    val popularity: Double? = null,
    @SerializedName("poster_path")
    val posterPath: String? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("video")
    val video: Boolean? = null,
    @SerializedName("vote_average")
    val voteAverage: Double? = null,
    @SerializedName("vote_count")
    val voteCount: Int? = null
) : TmdbMediaResult

/**
 * Every field passes by name with no conversion, so nulls stay null. genreIds keeps only raw genre
 * ids, while full TmdbGenre objects come with movie details. mediaType stays null when the JSON
 * has no media_type key.
 */
fun TmdbMovieListResult.toMovieListResult(): MovieListResult = MovieListResult(
    adult = adult,
    backdropPath = backdropPath,
    genreIds = genreIds,
    id = id,
    mediaType = mediaType,
    originalLanguage = originalLanguage,
    originalTitle = originalTitle,
    overview = overview,
    popularity = popularity,
    posterPath = posterPath,
    releaseDate = releaseDate,
    title = title,
    video = video,
    voteAverage = voteAverage,
    voteCount = voteCount
)

/*
 * Holds the fields that movie cast and crew credits share, filled by Gson from the JSON keys named
 * in each SerializedName annotation. Setters are private, so outside code can only read these
 * values, and a key missing from the JSON leaves its property null.
 */
package com.galrovio.tmdb.models.data.people.credits.movie

import com.google.gson.annotations.SerializedName

/**
 * Open so the cast and crew subclasses inherit these fields, and Gson also fills superclass fields
 * when it reads a subclass.
 */
open class TmdbPersonMovieBaseCredit {
    @SerializedName("adult")
    var adult: Boolean? = null
        private set

    @SerializedName("backdrop_path")
    var backdropPath: String? = null
        private set

    @SerializedName("credit_id")
    var creditId: String? = null
        private set

    @SerializedName("genre_ids")
    var genreIds: List<Int>? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("original_language")
    var originalLanguage: String? = null
        private set

    @SerializedName("original_title")
    var originalTitle: String? = null
        private set

    @SerializedName("overview")
    var overview: String? = null
        private set

    @SerializedName("poster_path")
    var posterPath: String? = null
        private set

    @SerializedName("popularity")
    var popularity: Double? = null
        private set

    /**
     * Kept as the raw JSON string and not parsed into a date.
     */
    @SerializedName("release_date")
    var releaseDate: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("video")
    var video: Boolean? = null
        private set

    @SerializedName("vote_average")
    var voteAverage: Double? = null
        private set

    @SerializedName("vote_count")
    var voteCount: Int? = null
        private set
}

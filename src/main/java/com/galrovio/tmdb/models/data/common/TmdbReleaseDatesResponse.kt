/*
 * Holds a movie's release_dates block: the movie id and its list of entries.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbReleaseDatesResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("results")
    val results: List<TmdbReleaseDates>? = null
)

/*
 * Groups parsed release entries under an ISO 3166-1 country code; both fields may be null.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbReleaseDates(
    @SerializedName("iso_3166_1")
    val isoCountry: String? = null,
    @SerializedName("release_dates")
    val releaseDates: List<TmdbReleaseDateData>? = null
)

/*
 * A production country as its ISO 3166-1 code and display name.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbProductionCountry(
    @SerializedName("iso_3166_1")
    val isoCode: String? = null,
    @SerializedName("name")
    val name: String? = null
)

/*
 * Holds one country entry as Gson reads it; a missing key leaves its field null.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbConfigurationCountry(
    @SerializedName("iso_3166_1")
    val isoCode: String? = null,
    @SerializedName("english_name")
    val englishName: String? = null,
    @SerializedName("native_name")
    val nativeName: String? = null
)

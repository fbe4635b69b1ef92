/*
 * Holds a parsed language entry: ISO 639-1 code, English name and name, each nullable.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbLanguage(
    @SerializedName("english_name")
    val englishName: String? = null,
    @SerializedName("iso_639_1")
    val isoCode: String? = null,
    @SerializedName("name")
    val name: String? = null
)

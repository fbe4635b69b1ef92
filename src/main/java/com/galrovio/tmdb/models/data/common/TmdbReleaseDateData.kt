/*
 * Holds one parsed release entry; the date stays a raw string, the type a bare Int, and every
 * field may be null.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbReleaseDateData(
    @SerializedName("certification")
    val certification: String? = null,
    @SerializedName("iso_639_1")
    val isoLanguage: String? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null,
    @SerializedName("type")
    val type: Int? = null
)

/*
 * Holds one image entry parsed by Gson, with each JSON key bound through SerializedName; every
 * field is nullable, so a missing key leaves null.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbImage(
    @SerializedName("aspect_ratio")
    val aspectRatio: Double? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("iso_639_1")
    val isoLanguage: String? = null,
    @SerializedName("file_path")
    val filePath: String? = null,
    @SerializedName("vote_average")
    val voteAverage: Double? = null,
    @SerializedName("vote_count")
    val voteCount: Int? = null,
    @SerializedName("width")
    val width: Int? = null
)

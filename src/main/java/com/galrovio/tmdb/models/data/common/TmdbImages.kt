/*
 * Groups parsed image lists by kind; a list missing from the JSON stays null rather than empty.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbImages(
    @SerializedName("backdrops")
    val backdrops: List<TmdbImage>? = null,
    @SerializedName("logos")
    val logos: List<TmdbImage>? = null,
    @SerializedName("posters")
    val posters: List<TmdbImage>? = null,
    @SerializedName("stills")
    val stills: List<TmdbImage>? = null
)

/*
 * Holds a parsed rating value, null when the key is absent.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbRated(
    @SerializedName("value")
    val value: Double? = null
)

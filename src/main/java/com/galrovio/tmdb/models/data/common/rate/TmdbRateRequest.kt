package com.galrovio.tmdb.models.data.common.rate

import com.google.gson.annotations.SerializedName

/**
 * Body of a rating POST.
 */
data class TmdbRateRequest(
    @SerializedName("value")
    val value: Double
)

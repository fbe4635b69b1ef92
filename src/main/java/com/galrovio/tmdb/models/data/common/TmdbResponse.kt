package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

/**
 * One page of a TMDB list endpoint.
 */
data class TmdbResponse<T>(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("results")
    val results: List<T>? = null,
    @SerializedName("total_pages")
    val totalPages: Int? = null,
    @SerializedName("total_results")
    val totalResults: Int? = null
)

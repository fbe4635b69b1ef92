/*
 * Top-level Gson model of the watch-providers reply, holding an id and the nested results.
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbWatchProvidersResponse(
    @SerializedName("id") val id: Int? = null,

    @SerializedName("results") val results: TmdbWatchProviders? = null
)

/*
 * Gson model of one region's watch options: a link plus four nullable provider lists, one for each
 * offer kind (ads, flatrate, rent, buy).
 */
package com.galrovio.tmdb.models.data.common

import com.google.gson.annotations.SerializedName

data class TmdbWatchProvider(
    @SerializedName("link") val link: String? = null,

    @SerializedName("ads") val ads: List<TmdbWatchProviderData>? = null,
    @SerializedName("flatrate") val flatrate: List<TmdbWatchProviderData>? = null,
    @SerializedName("rent") val rent: List<TmdbWatchProviderData>? = null,
    @SerializedName("buy") val buy: List<TmdbWatchProviderData>? = null
)

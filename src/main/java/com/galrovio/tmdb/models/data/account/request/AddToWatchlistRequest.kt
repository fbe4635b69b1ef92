/*
 * JSON body for AccountApiV3.addToWatchlist: watchlist true adds the title, false removes it.
 */
package com.galrovio.tmdb.models.data.account.request

import com.google.gson.annotations.SerializedName

data class AddToWatchlistRequest(
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_id")
    val mediaId: Int,
    @SerializedName("watchlist")
    val watchlist: Boolean
)

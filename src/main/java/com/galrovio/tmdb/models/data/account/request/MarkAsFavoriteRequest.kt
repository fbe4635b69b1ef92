/*
 * JSON body for AccountApiV3.markAsFavorite: favorite true marks the title, false clears it.
 */
package com.galrovio.tmdb.models.data.account.request

import com.google.gson.annotations.SerializedName

data class MarkAsFavoriteRequest(
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_id")
    val mediaId: Int,
    @SerializedName("favorite")
    val favorite: Boolean
)

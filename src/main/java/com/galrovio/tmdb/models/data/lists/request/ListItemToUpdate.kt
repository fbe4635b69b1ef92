/*
 * Identifies a media entry by media_type and media_id, like ListItemToOperate, and also carries a
 * required comment string.
 */
package com.galrovio.tmdb.models.data.lists.request

import com.google.gson.annotations.SerializedName

data class ListItemToUpdate (
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_id")
    val mediaId: Int,
    @SerializedName("comment")
    val comment: String
)

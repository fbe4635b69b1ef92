/*
 * Identifies one media entry by a media_type string and an integer media_id, both required.
 */
package com.galrovio.tmdb.models.data.lists.request

import com.google.gson.annotations.SerializedName

data class ListItemToOperate (
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_id")
    val mediaId: Int
)

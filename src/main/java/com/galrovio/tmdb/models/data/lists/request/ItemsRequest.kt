/*
 * Wraps ListItemToOperate entries under the single JSON key items.
 */
package com.galrovio.tmdb.models.data.lists.request

import com.google.gson.annotations.SerializedName

data class ItemsRequest (
    @SerializedName("items")
    val items: List<ListItemToOperate>
)

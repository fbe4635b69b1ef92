/*
 * Wraps ListItemToUpdate entries, each with a comment, under the JSON key items.
 */
package com.galrovio.tmdb.models.data.lists.request

import com.google.gson.annotations.SerializedName

data class UpdateItemsRequest(
    @SerializedName("items")
    val items: List<ListItemToUpdate>
)

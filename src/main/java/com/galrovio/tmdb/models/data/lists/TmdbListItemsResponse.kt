/*
 * Maps the per-item outcomes of a list change, together with the overall status, into domain
 * types.
 */
package com.galrovio.tmdb.models.data.lists

import com.galrovio.tmdb.models.domain.lists.ListItem
import com.galrovio.tmdb.models.domain.lists.ListItemsResponse
import com.google.gson.annotations.SerializedName

/**
 * Answer of adding or removing list items: one result per item.
 */
data class TmdbListItemsResponse(
    @SerializedName("results")
    val results: List<TmdbListItem>? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("status_code")
    val statusCode: Int? = null,
    @SerializedName("status_message")
    val statusMessage: String? = null
)

/**
 * One item's outcome: its media type, its id and its own success flag, kept apart from the overall
 * flag.
 */
data class TmdbListItem(
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("media_id")
    val mediaId: Int? = null,
    @SerializedName("success")
    val success: Boolean? = null
)

/**
 * Builds ListItem(mediaType, mediaId, success) for each result by position and passes the rest by
 * position too. A null results list stays null.
 */
fun TmdbListItemsResponse.toListItemsResponse() = ListItemsResponse(
    results?.map { ListItem(it.mediaType, it.mediaId, it.success) },
    success,
    statusCode,
    statusMessage
)

/*
 * Holds the answer to clearing a list: how many items were removed, plus the status fields.
 */
package com.galrovio.tmdb.models.data.lists

import com.galrovio.tmdb.models.domain.lists.ClearListResponse
import com.google.gson.annotations.SerializedName

data class TmdbClearListResponse(
    @SerializedName("items_deleted")
    val itemsDeleted: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("status_code")
    val statusCode: Int? = null,
    @SerializedName("status_message")
    val statusMessage: String? = null
)

/**
 * Arguments go by position, so their order must match ClearListResponse's constructor.
 */
fun TmdbClearListResponse.toClearListResponse() =
    ClearListResponse(itemsDeleted, id, success, statusCode, statusMessage)

/*
 * Holds the answer to creating a list, with the new list's id as a Long, and maps it to the domain
 * type.
 */
package com.galrovio.tmdb.models.data.lists

import com.galrovio.tmdb.models.domain.lists.CreateListResponse
import com.google.gson.annotations.SerializedName

data class TmdbCreateListResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("status_code")
    val statusCode: Int? = null,
    @SerializedName("status_message")
    val statusMessage: String? = null
)

/**
 * Positional arguments must keep CreateListResponse's order.
 */
fun TmdbCreateListResponse.toCreateListResponse() =
    CreateListResponse(id, success, statusCode, statusMessage)

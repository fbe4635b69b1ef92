/*
 * Request body naming the session_id to delete; it cannot be null.
 */
package com.galrovio.tmdb.models.data.session.request

import com.google.gson.annotations.SerializedName

data class DeleteSessionRequest(
    @SerializedName("session_id")
    val sessionId: String
)

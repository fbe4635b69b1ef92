/*
 * Parsed session answer: a success flag and the session_id, both nullable.
 */
package com.galrovio.tmdb.models.data.session.response

import com.google.gson.annotations.SerializedName

data class TmdbSession(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("session_id")
    val sessionId: String? = null
)

/*
 * Parsed answer to deleting a session: a nullable success flag only.
 */
package com.galrovio.tmdb.models.data.session.response

import com.google.gson.annotations.SerializedName

data class TmdbDeleteSession(
    @SerializedName("success")
    val success: Boolean? = null
)

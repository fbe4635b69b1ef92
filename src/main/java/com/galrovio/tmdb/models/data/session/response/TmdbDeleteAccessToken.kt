/*
 * Parsed answer to deleting an access token: status message, code and success flag, each nullable.
 */
package com.galrovio.tmdb.models.data.session.response

import com.google.gson.annotations.SerializedName

data class TmdbDeleteAccessToken(
    @SerializedName("status_message")
    val statusMessage: String? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("status_code")
    val statusCode: Int? = null
)

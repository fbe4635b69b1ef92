/*
 * Parsed token answer: the access token and account id, plus status fields. Any missing key stays
 * null, and account_id is read as a string.
 */
package com.galrovio.tmdb.models.data.session.response

import com.google.gson.annotations.SerializedName

data class TmdbAccessToken(
    @SerializedName("status_message")
    val statusMessage: String? = null,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("status_code")
    val statusCode: Int? = null,
    @SerializedName("account_id")
    val accountId: String? = null
)

/*
 * Request body whose only field, request_token, must be given.
 */
package com.galrovio.tmdb.models.data.session.request

import com.google.gson.annotations.SerializedName

data class CreateAccessTokenRequest(
    @SerializedName("request_token")
    val requestToken: String
)

/*
 * Request body with one required field, sent as access_token.
 */
package com.galrovio.tmdb.models.data.session.request

import com.google.gson.annotations.SerializedName

data class CreateSessionRequest(
    @SerializedName("access_token")
    val accessToken: String
)

/*
 * Request body whose redirect_to falls back to a fixed default target.
 */
package com.galrovio.tmdb.models.data.session.request

import com.google.gson.annotations.SerializedName

data class CreateRequestTokenRequest(
    @SerializedName("redirect_to")
    val redirectTo: String = "tmdb://app.example/profile"
)

/*
 * Carries TMDB's success flag, code and message, and converts them to the domain StatusResponse.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.google.gson.annotations.SerializedName

/**
 * TMDB's status answer to writes and errors.
 */
data class TmdbStatusResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("status_code")
    val statusCode: Int? = null,
    @SerializedName("status_message")
    val statusMessage: String? = null
)

/**
 * Passes the three fields by position, so their order must match StatusResponse's constructor.
 */
fun TmdbStatusResponse.toStatusResponse() = StatusResponse(success, statusCode, statusMessage)

/*
 * Carries a status outcome: success flag, numeric code and message, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class StatusResponse(
     val success: Boolean?,
     val statusCode: Int?,
     val statusMessage: String?,
)

/*
 * Carries the Long id of a newly created list, together with its success and status fields.
 */
package com.galrovio.tmdb.models.domain.lists

import androidx.compose.runtime.Immutable

@Immutable
data class CreateListResponse(
    val id: Long?,
    val success: Boolean?,
    val statusCode: Int?,
    val statusMessage: String?
)

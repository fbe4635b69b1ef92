/*
 * Reports how many items a clear operation deleted, along with the list id and status fields.
 */
package com.galrovio.tmdb.models.domain.lists

import androidx.compose.runtime.Immutable

@Immutable
data class ClearListResponse(
    val itemsDeleted: Int?,
    val id: Int?,
    val success: Boolean?,
    val statusCode: Int?,
    val statusMessage: String?
)

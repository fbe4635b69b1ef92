/*
 * Wraps a nullable list of ListItem entries together with the request's success and status fields.
 */
package com.galrovio.tmdb.models.domain.lists

import androidx.compose.runtime.Immutable

@Immutable
data class ListItemsResponse(
    val results: List<ListItem>?,
    val success: Boolean?,
    val statusCode: Int?,
    val statusMessage: String?,
)

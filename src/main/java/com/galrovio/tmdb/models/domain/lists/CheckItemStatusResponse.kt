/*
 * Holds the outcome of checking an item's status in a list; five of its six fields are typed Any?.
 */
package com.galrovio.tmdb.models.domain.lists

import androidx.compose.runtime.Immutable

@Immutable
data class CheckItemStatusResponse(
    val mediaType: Any?,
    val success: Any?,
    val statusMessage: String?,
    val id: Any?,
    val mediaId: Any?,
    val statusCode: Any?
)

/*
 * Identifies one list entry by media type and media id, with a nullable success flag.
 */
package com.galrovio.tmdb.models.domain.lists

import androidx.compose.runtime.Immutable

@Immutable
data class ListItem(
    val mediaType: String?,
    val mediaId: Int?,
    val success: Boolean?
)

/*
 * Groups ContentRating entries under an id; both the list and the id may be null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class ContentRatings(
    val results: List<ContentRating>?,
    val id: Int?,
)

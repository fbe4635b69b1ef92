/*
 * Holds one content rating with its country code and descriptor texts, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class ContentRating(
    val descriptors: List<String>?,
    val isoCountry: String?,
    val rating: String?,
)

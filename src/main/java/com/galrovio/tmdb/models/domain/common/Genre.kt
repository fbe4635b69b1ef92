/*
 * Immutable id and name pair for a genre; either value may be null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Genre(
    val id: Int?,
    val name: String?,
)

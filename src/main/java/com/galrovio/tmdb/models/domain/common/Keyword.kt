/*
 * Immutable id and name pair for a keyword; either value may be null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Keyword(
    val id: Int?,
    val name: String?,
)

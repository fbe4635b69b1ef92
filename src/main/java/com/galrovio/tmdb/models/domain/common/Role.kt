/*
 * Holds one credited role: credit id, character and episode count, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Role(
     val creditId: String?,
     val character: String?,
     val episodeCount: Int?,
)

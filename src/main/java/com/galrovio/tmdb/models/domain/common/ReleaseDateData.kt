/*
 * Holds one release entry; every field is nullable, so callers must handle absent values.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class ReleaseDateData(
     val certification: String?,
     val isoLanguage: String?,
     val note: String?,
     val releaseDate: String?,
     val type: ReleaseDateType?,
)

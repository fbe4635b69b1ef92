/*
 * Groups release entries under one country code; the list itself may be null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class ReleaseDates(
     val isoCountry: String?,
     val releaseDates: List<ReleaseDateData>?,
)

/*
 * Top-level release-dates payload: an id plus per-country groups, both possibly null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class ReleaseDatesResponse(
     val id: Int?,
     val results: List<ReleaseDates>?,
)

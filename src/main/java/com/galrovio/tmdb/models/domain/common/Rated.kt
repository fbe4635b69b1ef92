/*
 * Wraps a single nullable rating value in an immutable holder.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Rated(
     val value: Double?,
)

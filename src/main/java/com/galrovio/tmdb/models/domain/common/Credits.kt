/*
 * Bundles cast, crew and guest-star lists under an id; guest stars reuse Cast, and every list is
 * nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Credits(
    val id: Int?,
    val cast: List<Cast>?,
    val crew: List<Crew>?,
    val guestStars: List<Cast>?,
)

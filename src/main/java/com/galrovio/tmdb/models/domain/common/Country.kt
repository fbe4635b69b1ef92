/*
 * Immutable pair of an ISO code and a name, either of which may be null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Country(
    val isoCode: String?,
    val name: String?,
)

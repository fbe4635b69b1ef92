/*
 * Holds a TV network's id, name, headquarters, homepage, logo path and origin country, every field
 * nullable.
 */
package com.galrovio.tmdb.models.domain.tv_shows.network

import androidx.compose.runtime.Immutable

@Immutable
data class Network(
    val headquarters: String?,
    val homepage: String?,
    val id: Int?,
    val logoPath: String?,
    val name: String?,
    val originCountry: String?,
)

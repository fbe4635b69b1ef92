/*
 * Describes a company that may nest its parent Company, forming a chain that ends at null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Company(
    val description: String?,
    val headquarters: String?,
    val homepage: String?,
    val id: Int?,
    val logoPath: String?,
    val name: String?,
    val originCountry: String?,
    val parentCompany: Company?
) {
    /**
     * Builds a company from its name alone and leaves the other seven fields, parentCompany
     * included, null.
     */
    constructor(name: String?) : this(
        null, null, null, null,
        null, name, null, null
    )
}

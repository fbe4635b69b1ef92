/*
 * Describes a country by ISO code, English name and native name.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class ConfigurationCountry(
    val isoCode: String?,
    val englishName: String?,
    val nativeName: String?
) {
    /**
     * Uses code "US", English name "English" and a null native name.
     */
    constructor() : this(
        "US",
        "English",
        null
    )
}

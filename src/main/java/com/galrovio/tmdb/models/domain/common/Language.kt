/*
 * Holds a language's ISO code, own name and English name, each nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Language(
    val englishName: String?,
    val isoCode: String?,
    val name: String?,
) {
    /**
     * Sets englishName to "English" and leaves isoCode and name null.
     */
    constructor() : this(
        englishName = "English",
        isoCode = null,
        name = null
    )
}

/*
 * Copies a parsed language into the domain Language field by field, without changes.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Language

fun TmdbLanguage.toLanguage(): Language {
    return Language(
        englishName = englishName,
        isoCode = isoCode,
        name = name
    )
}

/*
 * Pairs country and language codes and names with their translated data, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Translation(
     val isoCountry: String?,
     val isoLanguage: String?,
     val name: String?,
     val englishName: String?,
     val data: TranslationData?,
)

/*
 * Holds translated text fields plus a runtime, each nullable, as carried inside a Translation.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class TranslationData(
     val name: String?,
     val homepage: String?,
     val overview: String?,
     val runtime: Int?,
     val tagline: String?,
     val title: String?,
     val biography: String?,
)

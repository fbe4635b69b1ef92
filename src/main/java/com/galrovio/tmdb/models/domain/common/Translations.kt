/*
 * Links an id to its list of translations; both may be null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Translations(
     val id: Int?,
     val translations: List<Translation>?,
)

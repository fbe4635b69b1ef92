/*
 * Immutable input for creating a list: only name is required, and isoLanguage defaults to "en".
 */
package com.galrovio.tmdb.models.presentation.lists

import androidx.compose.runtime.Immutable

@Immutable
data class CreateListParams(
    val name: String,
    val isoLanguage: String = "en",
    val description: String?,
    val public: Boolean?,
    val isoCountry: String? = null
)

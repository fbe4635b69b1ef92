/*
 * Wraps a nullable list of Keyword entries as a single immutable value.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Keywords(
    val keywords: List<Keyword>?,
)

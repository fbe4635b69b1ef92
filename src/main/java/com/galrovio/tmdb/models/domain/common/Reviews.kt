/*
 * Paged list of reviews with page and total counters, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Reviews(
    val page: Int?,
    val results: List<Review>?,
    val totalPages: Int?,
    val totalResults: Int?,
)

/*
 * One job entry with its credit id, job title and episode count, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Job(
    val creditId: String?,
    val job: String?,
    val episodeCount: Int?,
)

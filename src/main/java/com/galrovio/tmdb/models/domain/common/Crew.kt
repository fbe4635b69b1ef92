/*
 * Describes one crew member: identity and profile data, a single department and job, plus a list
 * of Job entries and an episode total. Every field is nullable, so readers must handle absent
 * values.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Crew(
    val adult: Boolean?,
    val gender: Gender?,
    val id: Int?,
    val knownForDepartment: String?,
    val name: String?,
    val originalName: String?,
    val popularity: Double?,
    val profilePath: String?,
    val creditId: String?,
    val department: String?,
    val job: String?,
    val jobs: List<Job>?,
    val totalEpisodeCount: Int?,
)

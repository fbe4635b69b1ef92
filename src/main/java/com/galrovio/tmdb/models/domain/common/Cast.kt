/*
 * Describes one credited cast member as an immutable value with every field nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Cast(
    val adult: Boolean?,
    val gender: Gender?,
    val id: Int?,
    val knownForDepartment: String?,
    val name: String?,
    val originalName: String?,
    val popularity: Double?,
    val profilePath: String?,
    val castId: Int?,
    val character: String?,
    val creditId: String?,
    val order: Int?,
    val roles: List<Role>?,
    val totalEpisodeCount: Int?
) {
    /**
     * Sets name to "Name 1" and character to "Character 1" and leaves the other twelve of the
     * fourteen fields null.
     */
    constructor(): this(
        null, null, null, null, "Name 1", null,
        null, null, null, "Character 1", null, null, null,
        null
    )
}

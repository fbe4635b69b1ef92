/*
 * Describes a list's creator; each field may be null, and the id is a String.
 */
package com.galrovio.tmdb.models.domain.lists

import androidx.compose.runtime.Immutable

@Immutable
data class ListCreator(
    val gravatarHash: String?,
    val id: String?,
    val name: String?,
    val username: String?,
)

/*
 * Wraps one nullable image path, used as Avatar's tmdb entry.
 */
package com.galrovio.tmdb.models.domain.account

import androidx.compose.runtime.Immutable

@Immutable
data class AvatarPath(
    val avatarPath: String?
)

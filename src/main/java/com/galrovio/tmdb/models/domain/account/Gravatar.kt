/*
 * Wraps one nullable hash, used as Avatar's gravatar entry.
 */
package com.galrovio.tmdb.models.domain.account

import androidx.compose.runtime.Immutable

@Immutable
data class Gravatar(
    val hash: String?
)

/*
 * Groups an account's two avatar sources, either of which may be null.
 */
package com.galrovio.tmdb.models.domain.account

import androidx.compose.runtime.Immutable

@Immutable
data class Avatar(
    val gravatar: Gravatar?,
    val tmdb: AvatarPath?
)

/*
 * All fields default to null, so AuthorDetails() gives an empty author, and rating is kept as
 * text.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class AuthorDetails(
    val name: String? = null,
    val username: String? = null,
    val avatarPath: String? = null,
    val rating: String? = null
)

/*
 * Holds an account's profile as an immutable value in which every field may be null.
 */
package com.galrovio.tmdb.models.domain.account

import androidx.compose.runtime.Immutable

@Immutable
data class Account(
    val avatar: Avatar?,
    val id: Int?,
    val isoLanguage: String?,
    val isoCountry: String?,
    val name: String?,
    val includeAdult: String?,
    val username: String?
)

/*
 * Holds one list's metadata as an immutable value in which every field is nullable, so callers
 * must handle missing data.
 */
package com.galrovio.tmdb.models.domain.account

import androidx.compose.runtime.Immutable

/**
 * The adult, featured and public flags are Int, not Boolean.
 */
@Immutable
data class AccountList(
    val accountObjectId: String?,
    val adult: Int?,
    val averageRating: Double?,
    val backdropPath: String?,
    val createdAt: String?,
    val description: String?,
    val featured: Int?,
    val id: Int?,
    val isoCountry: String?,
    val isoLanguage: String?,
    val name: String?,
    val numberOfItems: Int?,
    val `public`: Int?,
    val revenue: String?,
    val runtime: Int?,
    val sortBy: Int?,
    val updatedAt: String?
)

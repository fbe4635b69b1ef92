/*
 * Models one list with its metadata, its creator, a page of results, and the sort option and order
 * applied to them; results, comments and objectIds hold untyped values.
 */
package com.galrovio.tmdb.models.domain.lists

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder

/**
 * page, totalPages and totalResults place this response within a paged listing, while sortOption
 * and sortOrder use the presentation layer's sort types.
 */
@Immutable
data class ListResponse(
    val averageRating: Double?,
    val backdropPath: String?,
    val comments: HashMap<Any?, Any?>?,
    val createdBy: ListCreator?,
    val description: String?,
    val id: Int?,
    val isoCountry: String?,
    val isoLanguage: String?,
    val name: String?,
    val objectIds: HashMap<Any?, Any?>?,
    val page: Int?,
    val posterPath: String?,
    val `public`: Boolean?,
    val results: List<Any?>?,
    val revenue: Long?,
    val runtime: Int?,
    val sortOption: ListsSortOption?,
    val sortOrder: SortOrder?,
    val totalResults: Int?,
    val totalPages: Int?,
)

package com.galrovio.tmdb.models.data.lists

import com.galrovio.tmdb.models.data.common.convert
import com.galrovio.tmdb.models.domain.lists.ListCreator
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder

/**
 * sort_by ("original_order.asc") is split into its option and order; an unknown part gives null.
 */
fun TmdbListResponse.toListResponse(): ListResponse = ListResponse(
    averageRating = averageRating,
    backdropPath = backdropPath,
    comments = comments?.let { HashMap<Any?, Any?>(it) },
    createdBy = createdBy?.let { ListCreator(it.gravatarHash, it.id, it.name, it.username) },
    description = description,
    id = id,
    isoCountry = isoCountry,
    isoLanguage = isoLanguage,
    name = name,
    objectIds = objectIds?.let { HashMap<Any?, Any?>(it) },
    page = page,
    posterPath = posterPath,
    public = public,
    results = results?.convert(),
    revenue = revenue,
    runtime = runtime,
    sortOption = ListsSortOption.entries.firstOrNull { it.paramValue == sortBy?.substringBeforeLast('.') },
    sortOrder = SortOrder.entries.firstOrNull { it.paramValue == sortBy?.substringAfterLast('.') },
    totalResults = totalResults,
    totalPages = totalPages
)

package com.galrovio.tmdb.models.presentation.lists

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder

/**
 * Fields left null mean unchanged.
 */
@Immutable
data class UpdateListParams(
    val description: String? = null,
    val name: String? = null,
    val public: Boolean? = null,
    val sortOption: ListsSortOption? = null,
    val sortOrder: SortOrder? = null
)

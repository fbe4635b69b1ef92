package com.galrovio.tmdb.models.presentation.sort

import androidx.annotation.StringRes
import com.galrovio.tmdb.R

/**
 * Sort field of a TMDB v4 list; paramValue is the field part of its sort_by value.
 */
enum class ListsSortOption(val paramValue: String, @StringRes val nameId: Int) {
    /**
     * Combined with SortOrder as field.direction, e.g. "title.asc"; RELEASE_DATE uses
     * "primary_release_date".
     */
    ORIGINAL_ORDER("original_order", R.string.lists_sort_original_order),
    VOTE_AVERAGE("vote_average", R.string.lists_sort_vote_average),
    RELEASE_DATE("primary_release_date", R.string.lists_sort_release_date),
    TITLE("title", R.string.lists_sort_title)
}

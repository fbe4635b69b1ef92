package com.galrovio.tmdb.models.presentation.sort

/**
 * Sort direction; paramValue is the suffix of TMDB's sort_by value.
 */
enum class SortOrder(val paramValue: String) {
    /**
     * Appended after a dot, e.g. "popularity.desc".
     */
    ASC("asc"),
    DESC("desc")
}

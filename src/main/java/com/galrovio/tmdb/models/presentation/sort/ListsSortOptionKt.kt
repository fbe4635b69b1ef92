/*
 * Joins both paramValues with a dot, or returns null if either argument is missing.
 */
package com.galrovio.tmdb.models.presentation.sort

fun toSortQuery(option: ListsSortOption?, order: SortOrder?): String? {
    return if (option != null && order != null) {
        "${option.paramValue}.${order.paramValue}"
    } else {
        null
    }
}

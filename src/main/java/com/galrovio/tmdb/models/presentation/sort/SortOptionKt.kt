/*
 * The same dot-joined query for SortOption, and null unless both are given.
 */
package com.galrovio.tmdb.models.presentation.sort

fun toSortQuery(option: SortOption?, order: SortOrder?): String? {
    return if (option != null && order != null) {
        "${option.paramValue}.${order.paramValue}"
    } else {
        null
    }
}

/*
 * Generic paged result with page counters and a result list; every field defaults to null.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Immutable
data class Response<T>(
    val page: Int? = null,
    val results: List<T>? = null,
    val totalResults: Int? = null,
    val totalPages: Int? = null,
) {
    /**
     * Null results yield an empty persistent list rather than null.
     */
    fun toPersistentList(): PersistentList<T> = results.orEmpty().toPersistentList()
}

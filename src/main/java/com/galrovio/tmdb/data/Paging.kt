package com.galrovio.tmdb.data

import androidx.paging.PagingConfig
import com.galrovio.tmdb.models.data.common.TmdbResponse

/**
 * TMDB pages hold 20 items.
 */
fun defaultPagingConfig() = PagingConfig(pageSize = 20, enablePlaceholders = false)

/**
 * The page after currentPage, or null when currentPage is the last one.
 */
fun TmdbResponse<*>.getNextPageKey(currentPage: Int): Int? =
    if (currentPage < (totalPages ?: 0)) currentPage + 1 else null

/**
 * Without the rename, both functions would have the same JVM signature
 * getNextPageKey(TmdbResponse, int) and clash.
 */
@JvmName("nextPageKey")
fun getNextPageKey(response: TmdbResponse<*>, currentPage: Int): Int? =
    response.getNextPageKey(currentPage)

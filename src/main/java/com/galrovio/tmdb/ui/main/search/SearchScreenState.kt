package com.galrovio.tmdb.ui.main.search

import com.galrovio.tmdb.models.domain.common.Response

/**
 * Screen state is either a populated search result set or a single error object with no payload.
 */
sealed class SearchScreenState {
    /**
     * Each result section is nullable; loading and currentSearch describe the whole screen rather
     * than one section.
     */
    data class Success(
        val loading: Boolean,
        val companies: Response<*>?,
        val collections: Response<*>?,
        val keywords: Response<*>?,
        val movies: Response<*>?,
        val people: Response<*>?,
        val tvShows: Response<*>?,
        val currentSearch: String,
    ) : SearchScreenState()

    data object Error : SearchScreenState()
}

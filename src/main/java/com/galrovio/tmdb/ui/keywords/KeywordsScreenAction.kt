/*
 * Defines the actions the keywords screen handles: one starts it with a keyword id, and one
 * carries the chosen sort option, sort order and media type.
 */
package com.galrovio.tmdb.ui.keywords

import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder

sealed class KeywordsScreenAction {
    data class Init(val keywordId: Int) : KeywordsScreenAction()
    data class OnSortChange(
        val sortOption: SortOption,
        val sortOrder: SortOrder,
        val mediaType: MediaType
    ) : KeywordsScreenAction()
}

/*
 * Actions for the search-more screen; Init carries the request text and its SearchType.
 */
package com.galrovio.tmdb.ui.search_more

sealed class SearchMoreScreenAction {
    data class Init(
        val request: String,
        val type: SearchType,
    ) : SearchMoreScreenAction()
}

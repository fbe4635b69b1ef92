/*
 * Search screen actions: text edits and submit for free-text search, plus id edits, source choice
 * and submit for find-by-id.
 */
package com.galrovio.tmdb.ui.main.search

import com.galrovio.tmdb.ui.main.search.content.find.FindByIdSource

sealed class SearchScreenAction {
    data class OnSearchChange(val request: String) : SearchScreenAction()
    data class OnSearch(val request: String) : SearchScreenAction()
    data class OnFindIdChange(val id: String) : SearchScreenAction()
    data class OnFindSourceChange(val source: FindByIdSource) : SearchScreenAction()
    data object OnFind : SearchScreenAction()
}

/*
 * Forwards one untyped value from a UI callback to SearchScreenViewModel.onAction. The variant
 * decides how the value is cast and which action is built: 0 is the search text, 1 a find-by-id
 * text, and anything else a FindByIdSource.
 */
package com.galrovio.tmdb.ui.main.search

import com.galrovio.tmdb.ui.main.search.content.find.FindByIdSource
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class SearchScreenActionHandler(
    private val viewModel: SearchScreenViewModel,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The unchecked cast throws if the value is null or not a String, so this variant
                // must only be wired to text callbacks.
                val query = value as String
                this.viewModel.onAction(
                    SearchScreenAction.OnSearchChange(
                        request = query
                    )
                )
            }
            1 -> {
                val id = value as String
                // Unlike search-text changes, find-by-id edits report an event before the action
                // is dispatched.
                reportMetricaEvent("SearchScreen FindById OnFindIdChange", null)
                this.viewModel.onAction(SearchScreenAction.OnFindIdChange(id))
            }
            else -> {
                val source = value as FindByIdSource
                reportMetricaEvent("SearchScreen FindById OnFindSourceChange", null)
                this.viewModel.onAction(SearchScreenAction.OnFindSourceChange(source))
            }
        }
    }
}

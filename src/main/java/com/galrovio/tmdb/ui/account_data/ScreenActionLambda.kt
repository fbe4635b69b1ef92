/*
 * Runs one of several screen actions chosen by id, reading its inputs from two untyped slots that
 * each branch casts to the types it needs. The caller must pair each id with matching objects. A
 * mismatch fails with a ClassCastException when the lambda runs, not when it is built.
 */
package com.galrovio.tmdb.ui.account_data

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.ui.main.search.SearchScreenAction
import com.galrovio.tmdb.ui.main.search.SearchScreenState
import com.galrovio.tmdb.ui.main.search.SearchScreenViewModel
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/**
 * Click and action callbacks shared by several screens; [id] selects the action.
 */
class ScreenActionLambda(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any id not matched below, 7 and up or negative, calls the first slot with the second
        // slot's collection id after intOrMinusOne converts it.
        when (id) {
            0 -> {
                val init = AccountDataScreenAction.Init(second as AccountDataScreenType)
                (first as AccountDataScreenViewModel).onAction(init)
            }
            1 -> {
                (first as MutableState<ListsSortOption>).value = second as ListsSortOption
            }
            2 -> {
                // Closes the add-to-list dialog and opens the create-list dialog in a single call
                // by setting both states.
                val addToListDialogState = first as MutableState<Boolean>
                val createListDialogState = second as MutableState<Boolean>
                addToListDialogState.value = false
                createListDialogState.value = true
            }
            3 -> {
                val viewModel = first as SearchScreenViewModel
                val state = second as SearchScreenState
                // The state must already be Success, because any other SearchScreenState fails the
                // cast before the search is sent.
                viewModel.onAction(SearchScreenAction.OnSearch((state as SearchScreenState.Success).currentSearch))
            }
            4 -> {
                (first as (Company) -> Unit).invoke(second as Company)
            }
            5 -> {
                (first as (Keyword) -> Unit).invoke(second as Keyword)
            }
            6 -> {
                val focusManager = first as FocusManager
                val onSearchClick = second as () -> Unit
                // Focus is cleared with force set to false, and then the search callback runs.
                focusManager.clearFocus(false)
                onSearchClick.invoke()
            }
            else -> {
                (first as (Int) -> Unit).invoke((second as Collection).id.intOrMinusOne())
            }
        }
    }
}

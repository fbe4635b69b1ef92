/*
 * Turns the two user actions on the list details screen, changing the sort and removing an item,
 * into actions sent to the view model. Each overload of invoke is picked by the types of its
 * arguments.
 */
package com.galrovio.tmdb.ui.account_list_details

import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class AccountListDetailsActionHandler(
    private val viewModel: AccountListDetailsScreenViewModel
) {
    operator fun invoke(
        option: ListsSortOption,
        order: SortOrder
    ) {
        // The event is reported before onAction is called, so it is sent whatever the action then
        // does.
        reportMetricaEvent("AccountListDetailsScreen OnSortChange", null)
        viewModel.onAction(
            AccountListDetailsScreenAction.SortList(option, order)
        )
    }

    operator fun invoke(
        id: Int,
        type: ListItemMediaType
    ) {
        // This is the same report-then-forward order as the sort overload, here with the id and
        // media type of the item to remove.
        reportMetricaEvent("AccountListDetailsScreen OnRemoveItem", null)
        viewModel.onAction(
            AccountListDetailsScreenAction.RemoveItem(id, type)
        )
    }
}

/*
 * Fills a LazyListScope for the add-to-list dialog from paged AccountList items. It emits an
 * optional leading status item chosen from the refresh load state, then one row per item, then
 * exactly one trailing item chosen from the append load state. Loading, error and end states
 * therefore surround the rows rather than replace them.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.account.AccountList

class PagedListContent(
    private val lists: LazyPagingItems<AccountList>,
    private val dialogState: MutableState<Boolean>,
    private val onListClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val refreshLoadState = lists.loadState.refresh
        val appendLoadState = lists.loadState.append
        // A refresh spinner or error item only adds a leading entry; the list rows below are still
        // emitted whatever state refresh is in.
        if (refreshLoadState == LoadState.Loading) {
            scope.item {
                loadingIndicator()
            }
        } else if (refreshLoadState is LoadState.Error) {
            scope.item(
                content = AddToListDialogErrorItem(lists = lists)
            )
        }
        // Rows are counted with itemCount, so this adds nothing while no page has loaded.
        scope.items(
            lists.itemCount,
            itemContent = AddToListDialogItems(
                lists = lists,
                dialogState = dialogState,
                onListClick = onListClick
            )
        )
        if (appendLoadState == LoadState.Loading) {
            scope.item {
                paddedLoadingIndicator()
            }
        } else if (appendLoadState is LoadState.Error) {
            scope.item(
                content = AddToListDialogFooterItem(lists = lists)
            )
        } else if (appendLoadState is LoadState.NotLoading &&
            appendLoadState.endOfPaginationReached &&
            lists.itemCount == 0
        ) {
            // The empty-list message needs all three conditions at once. For example, appending
            // finished with end of pagination and 0 items shows the message, while the same state
            // with 3 items falls through to the spacer.
            scope.item {
                listMessageText()
            }
        } else {
            // This also covers append NotLoading without end reached, so the list always ends with
            // one trailing item.
            scope.item {
                itemSpacer()
            }
        }
    }
}

/*
 * Draws one account list inside the dialog's row. It reads the entry by index from the shared
 * paging items, and tapping it closes the dialog and hands that list to the caller.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.ui.common.accountDetailsItem

/**
 * The click lambda is remembered against the flag, the callback and the list, so it is rebuilt
 * only when one of those changes.
 */
@Composable
internal fun LazyItemScope.PagedListItem(
    items: LazyPagingItems<AccountList>,
    dialogState: MutableState<Boolean>,
    onListClick: (AccountList) -> Unit,
    index: Int
) {
    // A null entry renders nothing. revenue is widened to Long, and any nonzero public value
    // counts as public, so 0 means private and 1 or 2 mean public.
    items[index]?.let { list ->
        accountDetailsItem(
            backdropPath = list.backdropPath,
            title = list.name,
            description = list.description,
            itemCount = list.numberOfItems,
            updatedAt = list.updatedAt,
            averageRating = list.averageRating,
            revenue = list.revenue?.toLong(),
            isPublic = list.`public` != 0,
            runtime = list.runtime,
            onClick = remember(dialogState, onListClick, list) {
                {
                    // The dialog is closed before the callback runs, so picking a list always
                    // dismisses it.
                    dialogState.value = false
                    onListClick(list)
                }
            }
        )
    }
}

/*
 * Shows a dialog that lets the user pick one of their account lists from a paged horizontal row,
 * or start a new list instead. The caller owns the visibility flag and reads it to decide whether
 * to show the dialog. The confirm button clears that flag and sets createListDialogState, so the
 * two dialogs swap rather than stack. Lists are collected from listsFlow into lazy paging items,
 * and PagedListItem draws each one. When a load fails, PagingFooterRow or PagingFooterItem adds a
 * retry control that calls retry on those same items.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.account.AccountList
import kotlinx.coroutines.flow.Flow

@Composable
fun AddToListDialog(
    state: MutableState<Boolean>,
    createListDialogState: MutableState<Boolean>,
    listsFlow: Flow<PagingData<AccountList>>,
    onListClick: (AccountList) -> Unit
) {
    val properties = DialogProperties()
    // The collection is tied to this composition, so paging stops once the dialog leaves. The row
    // reads entries by index, and those reads are what prompt further pages to load.
    val items = listsFlow.collectAsLazyPagingItems()

    // Tapping outside, pressing back and Cancel all just clear the flag, so none of them calls
    // onListClick.
    AlertDialog(
        onDismissRequest = { state.value = false },
        confirmButton = {
            Button(
                onClick = {
                    // Close this dialog and open the one for creating a new list
                    state.value = false
                    createListDialogState.value = true
                }
            ) {
                Text(text = stringResource(R.string.create_list))
            }
        },
        dismissButton = {
            TextButton(onClick = { state.value = false }) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.add_to_list)) },
        text = {
            LazyRow(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A retry control shows at the leading edge of the row when the first load failed,
                // and at the trailing one when a later page failed.
                if (items.loadState.refresh is LoadState.Error) item { PagingFooterRow(items) }
                // An index whose entry is still null takes up a slot but draws nothing, because
                // PagedListItem skips it.
                items(items.itemCount) { index ->
                    PagedListItem(items, state, onListClick, index)
                }
                if (items.loadState.append is LoadState.Error) item { PagingFooterItem(items) }
            }
        },
        properties = properties
    )
}

/*
 * Builds the top app bar actions for a list details screen: a sort control plus edit, clear and
 * delete buttons. Each of the three buttons only sets its own remembered Boolean to true. The
 * matching dialog is then composed below the row and receives that same state so it can close
 * itself. The else-if chain shows at most one dialog, checked in the order update, clear, delete,
 * and passes the caller's callbacks straight to it.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.account_list_details.AccountListDetailsActionHandler
import com.galrovio.tmdb.ui.account_list_details.ListActionHandler
import com.galrovio.tmdb.ui.common.ActionButton
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController

@Composable
fun ListDetailsTopAppBar(
    navController: NavController,
    listDetails: ListResponse,
    onSortChange: AccountListDetailsActionHandler,
    onUpdateList: (Triple<String, String, Boolean>) -> Unit,
    onClearList: ListActionHandler,
    onDeleteList: ListActionHandler
) {
    DetailsTopAppBarWithNavController(
        navController = navController,
        actions = {
            val updateState = remember { mutableStateOf(false) }
            val clearState = remember { mutableStateOf(false) }
            val deleteState = remember { mutableStateOf(false) }
            Row(
                modifier = Modifier.padding(end = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A list with no stored sort falls back to ORIGINAL_ORDER and DESC, so the sort
                // control always has a concrete option and order to show.
                val listSortOption = listDetails.sortOption ?: ListsSortOption.ORIGINAL_ORDER
                val listSortOrder = listDetails.sortOrder ?: SortOrder.DESC

                // The forwarding lambda is remembered with onSortChange as its key, so
                // ListSortAction gets the same instance across recompositions until the handler
                // itself changes.
                ListSortAction(
                    sortOption = listSortOption,
                    sortOrder = listSortOrder,
                    onSortChange = remember(onSortChange) {
                        { option, order ->
                            onSortChange(option, order)
                        }
                    }
                )
                // No remember keys are needed here because the captured state objects are
                // themselves remembered and stay the same for the life of this composition.
                ActionButton(
                    icon = Icons.Rounded.Edit,
                    onClick = remember { { updateState.value = true } }
                )
                // Clearing is enabled only for a non-empty list: a null totalResults counts as 0,
                // so null or 0 disables the button, while 3 enables it.
                ActionButton(
                    icon = Icons.Rounded.Clear,
                    enabled = (listDetails.totalResults ?: 0) > 0,
                    onClick = remember { { clearState.value = true } }
                )
                ActionButton(
                    icon = Icons.Rounded.Delete,
                    tint = MaterialTheme.colorScheme.error,
                    onClick = remember { { deleteState.value = true } }
                )
            }
            if (updateState.value) {
                UpdateListDialog(
                    dialogState = updateState,
                    listDetails = listDetails,
                    onConfirm = onUpdateList
                )
            } else if (clearState.value) {
                ClearListDialog(
                    showDialog = clearState,
                    listActionHandler = onClearList
                )
            } else if (deleteState.value) {
                DeleteListDialog(
                    showDialog = deleteState,
                    listActionHandler = onDeleteList
                )
            }
        }
    )
}

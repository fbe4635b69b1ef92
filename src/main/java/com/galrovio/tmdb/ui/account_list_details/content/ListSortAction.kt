/*
 * Shows a sort button that opens a dialog where the user picks one sort option and an ascending or
 * descending order. ListSortAction owns the dialog visibility and two pending MutableState holders
 * seeded from sortOption and sortOrder. SortOptionsList reads and writes those same holders
 * directly as the user taps rows and the order indicator. Nothing reaches onSortChange until the
 * confirm button is pressed; then both pending values are sent together and the dialog closes.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Sort
import androidx.compose.material.icons.rounded.ArrowCircleDown
import androidx.compose.material.icons.rounded.ArrowCircleUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.common.ActionButton
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Options default to every ListsSortOption entry in declaration order, and sortOption and
 * sortOrder only seed the pending choice shown in the dialog.
 */
@Composable
fun ListSortAction(
    options: PersistentList<ListsSortOption> = ListsSortOption.entries.toPersistentList(),
    sortOption: ListsSortOption,
    sortOrder: SortOrder,
    onSortChange: (ListsSortOption, SortOrder) -> Unit
) {
    var showDialog by remember { mutableStateOf(false) }
    // remember has no key here, so these take sortOption and sortOrder at first composition only.
    // Later parameter changes do not reset them, and values picked and then cancelled are still
    // shown when the dialog reopens.
    val selectedOption = remember { mutableStateOf(sortOption) }
    val selectedOrder = remember { mutableStateOf(sortOrder) }

    ActionButton(
        icon = Icons.AutoMirrored.Rounded.Sort,
        onClick = { showDialog = true }
    )

    // Dismissing the dialog and pressing Cancel both just hide it without calling onSortChange.
    if (showDialog) {
        // Done sends the pending option and order as one pair and then hides the dialog. For
        // example, picking a new option without touching the order sends that option with the
        // order unchanged.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                Button(
                    onClick = {
                        onSortChange.invoke(selectedOption.value, selectedOrder.value)
                        showDialog = false
                    }
                ) {
                    Text(stringResource(id = R.string.done))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showDialog = false }
                ) {
                    Text(stringResource(id = R.string.common_cancel))
                }
            },
            title = { Text(text = stringResource(id = R.string.filter_title)) },
            text = {
                SortOptionsList(
                    list = options,
                    selectedOption = selectedOption,
                    selectedOrder = selectedOrder
                )
            }
        )
    }
}

/**
 * Renders one row per entry of list as a single-choice radio group and writes straight into the
 * MutableState holders it is given, so their owner sees each tap at once.
 */
@Composable
fun SortOptionsList(
    list: PersistentList<ListsSortOption>,
    selectedOption: MutableState<ListsSortOption>,
    selectedOrder: MutableState<SortOrder>,
) {
    Column(
        Modifier.selectableGroup()
    ) {
        // Each row is selectable with the RadioButton role, so the whole 42dp row takes the tap
        // and sets selectedOption. The RadioButton below has a null onClick, so it only mirrors
        // that state and adds no second touch target.
        list.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .selectable(
                        selected = (option == selectedOption.value),
                        role = Role.RadioButton,
                        onClick = { selectedOption.value = option }
                    ),
            ) {
                // A weight with fill set to true takes all the width the order indicator leaves,
                // which pushes the indicator to the row's end.
                Row(
                    modifier = Modifier
                        .weight(1f, true)
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = (option == selectedOption.value),
                        onClick = null
                    )
                    Text(
                        text = stringResource(id = option.nameId),
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 8.dp,
                        )
                    )

                }
                // Only the selected row gets the order indicator, so at most one appears in the
                // list.
                if (option == selectedOption.value) {
                    val alphaCrossfade by animateFloatAsState(
                        targetValue = if (option == selectedOption.value) 1f else 0.0f,
                        animationSpec = tween(), label = "sort"
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .alpha(alphaCrossfade)
                            // Tapping the order indicator switches between ascending and descending
                            .clickable {
                                // Flips the pending order. This is its own click target inside the
                                // selectable row, so tapping it changes the order and leaves the
                                // selected option, already this row, as it is.
                                selectedOrder.value =
                                    if (selectedOrder.value == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC
                            }
                            .padding(horizontal = 8.dp)
                            .animateContentSize(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // ASC shows an up arrow in the primary color and DESC a down arrow in the
                        // error color. The icon has a null contentDescription, and the Text beside
                        // it names the order.
                        Icon(
                            imageVector = if (selectedOrder.value == SortOrder.ASC) Icons.Rounded.ArrowCircleUp else Icons.Rounded.ArrowCircleDown,
                            contentDescription = null,
                            tint = if (selectedOrder.value == SortOrder.ASC) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                        )
                        // Any value other than ASC gets the descending label, matching the icon
                        // and the toggle, which also test only for ASC.
                        Text(
                            if (selectedOrder.value == SortOrder.ASC) {
                                stringResource(id = R.string.filter_asc)
                            } else {
                                stringResource(id = R.string.filter_desc)
                            }
                        )
                    }
                }
            }
        }
    }
}

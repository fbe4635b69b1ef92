/*
 * Shows a sort button that opens a dialog for picking one sort option and toggling its direction,
 * and reports the choice only when the user confirms. SortAction holds three remembered states:
 * whether the dialog is open, the pending option and the pending order. It passes the last two to
 * SortContent, which writes to them directly as rows or the order toggle are tapped. Cancelling or
 * dismissing only closes the dialog. The pending values are kept, so reopening shows the last
 * unconfirmed choice rather than the current sort.
 */
package com.galrovio.tmdb.ui.common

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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.collections.immutable.PersistentList

@Composable
fun SortAction(
    sortOptions: PersistentList<SortOption>,
    option: SortOption,
    order: SortOrder,
    onSelected: (option: SortOption, order: SortOrder) -> Unit,
) {
    // Controls whether the dialog is composed at all; it starts closed on each new composition of
    // this function.
    var showDialog by remember {
        mutableStateOf(false)
    }
    // Both pending values are seeded from the option and order parameters only on first
    // composition, because remember has no keys; later changes to those parameters do not reset
    // them.
    val selectedOption = remember {
        mutableStateOf(option)
    }
    val selectedOrder = remember {
        mutableStateOf(order)
    }

    // Tapping the toolbar button only opens the dialog; nothing is reported until OK is pressed.
    ActionButton(
        icon = Icons.AutoMirrored.Rounded.Sort,
        iconSize = 24.dp,
        modifier = Modifier.padding(end = 8.dp),
        onClick = {
            showDialog = true
        },
    )

    if(showDialog) {
        // A tap outside the dialog, back navigation and Cancel all just clear showDialog. Only the
        // OK button passes selectedOption and selectedOrder to onSelected before closing.
        AlertDialog(
            onDismissRequest = {
                showDialog = false
            },
            title = {
                Text(
                    text = stringResource(id = R.string.sort),
                )
            },
            text = {
                SortContent(sortOptions, selectedOption, selectedOrder)
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        onSelected(selectedOption.value, selectedOrder.value)
                        showDialog = false
                    }
                ) {
                    Text(
                        text = stringResource(id = R.string.ok),
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text(
                        text = stringResource(id = R.string.cancel),
                    )
                }
            }
        )
    }
}

/**
 * Receives the caller's MutableState objects rather than callbacks, so each tap updates the values
 * that SortAction's OK button later reads.
 */
@Composable
fun SortContent(
    sortOptions: PersistentList<SortOption>,
    selectedOption: MutableState<SortOption>,
    selectedOrder: MutableState<SortOrder>,
) {
    // Marks the rows as one radio group for accessibility services.
    Column(Modifier.selectableGroup()) {
        // Selection is found by equality, so if no item equals selectedOption.value, no row is
        // selected and no order toggle is shown.
        sortOptions.forEach { item ->
            val selected = item == selectedOption.value
            // The whole 42dp row is the click target with radio-button semantics. Picking another
            // option keeps the current order, so moving from one option to another in DESC leaves
            // DESC selected.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .selectable(
                        selected = selected,
                        onClick = {
                            selectedOption.value = item
                        },
                        role = Role.RadioButton
                    ),
            ) {
                val (radio, label, orderIcon) = createRefs()
                // onClick is null so the radio button does not take clicks itself; the row's
                // selectable modifier handles them.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    modifier = Modifier.constrainAs(radio) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                )
                // fillToConstraints limits the label to the space between the radio button and the
                // order toggle, so a long label cannot run under the toggle.
                Text(
                    text = stringResource(id = item.label),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .constrainAs(label) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(radio.end)
                            end.linkTo(orderIcon.start)
                            width = Dimension.fillToConstraints
                        },
                )
                // Only the selected row gets the direction toggle, so at most one toggle is on
                // screen.
                if(selected) {
                    val alpha by animateFloatAsState(
                        targetValue = if (selected) 1f else 0f,
                        animationSpec = tween(),
                        label = "value",
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .constrainAs(orderIcon) {
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .alpha(alpha)
                            // Toggles between ascending and descending order
                            .clickable {
                                // Flips the order: ASC becomes DESC, and any other value becomes
                                // ASC.
                                selectedOrder.value =
                                    if (selectedOrder.value == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC
                            }
                            .padding(horizontal = 8.dp)
                            .animateContentSize(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon, tint and text all follow selectedOrder. ASC shows an up arrow
                        // in the primary colour with the ascending label, and DESC shows a down
                        // arrow in onSurface with the descending label.
                        val icon =
                            if (selectedOrder.value == SortOrder.ASC) Icons.Rounded.ArrowCircleUp else Icons.Rounded.ArrowCircleDown
                        Icon(
                            icon,
                            contentDescription = null,
                            tint = if (selectedOrder.value == SortOrder.ASC) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                        )
                        // Changing this label changes the row's width, and animateContentSize
                        // above animates that resize.
                        Text(
                            text = stringResource(id = if (selectedOrder.value == SortOrder.ASC) R.string.ascending else R.string.descending)
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows a remove confirmation dialog whose visibility lives in a Boolean state owned by the
 * caller; every way out of the dialog (dismiss, Cancel or Remove) sets that state to false, so the
 * caller only decides when to set it true.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun RemoveItemDialog(
    text: String,
    state: MutableState<Boolean>,
    onRemove: () -> Unit
) {
    // Each click lambda is remembered with the values it captures as keys, so it is rebuilt only
    // when state or onRemove changes; Remove runs onRemove before it closes the dialog.
    AlertDialog(
        onDismissRequest = remember(state) { { state.value = false } },
        confirmButton = {
            Button(
                onClick = remember(onRemove, state) { { onRemove(); state.value = false } },
                content = { Text(text = "Remove") }
            )
        },
        dismissButton = {
            TextButton(
                onClick = remember(state) { { state.value = false } },
                content = { Text(text = "Cancel") }
            )
        },
        icon = { Icon(imageVector = Icons.Rounded.Delete, contentDescription = null) },
        title = { Text(text = "Remove item?") },
        text = {
            Text(text = text)
        }
    )
}

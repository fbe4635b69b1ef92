/*
 * Asks the user to confirm deleting a list and shares the caller's showDialog flag. Dismissing,
 * Cancel and Delete all set the flag to false, and only Delete calls listActionHandler.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.ui.account_list_details.ListActionHandler

@Composable
fun DeleteListDialog(
    showDialog: MutableState<Boolean>,
    listActionHandler: ListActionHandler
) {
    // The handler runs inside the Delete click, just before the dialog hides. It takes no
    // arguments, so the list it acts on is fixed by the caller.
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            Button(onClick = {
                listActionHandler()
                showDialog.value = false
            }) {
                Text(text = "Delete")
            }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) {
                Text(text = "Cancel")
            }
        },
        title = { Text(text = "Delete list") },
        text = { Text(text = "Are you sure you want to delete your list?") }
    )
}

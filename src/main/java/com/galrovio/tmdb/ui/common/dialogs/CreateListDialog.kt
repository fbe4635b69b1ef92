/*
 * Shows a dialog that collects a name, a description and a switch value for a new list, and hands
 * all three to onAccept as one Triple. The three inputs live in state remembered inside this
 * composable. They start as empty, empty and true each time it enters composition. The caller owns
 * dialogState, and every way of closing the dialog flips it. Confirm calls onAccept before the
 * flip, while Cancel and a dismiss request only flip it.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.galrovio.tmdb.R

@Composable
fun CreateListDialog(
    dialogState: MutableState<Boolean>,
    onAccept: (Triple<String, String, Boolean>) -> Unit,
) {
    // Local state, so what was typed is not kept once the caller stops composing the dialog.
    val nameState = remember { mutableStateOf("") }
    val descriptionState = remember { mutableStateOf("") }
    // The switch starts on, so a user who never touches it sends true as the third value.
    val switchState = remember { mutableStateOf(true) }

    // Confirm is enabled only while the name is non-empty, but a name made only of spaces still
    // passes, and the description may stay empty.
    AlertDialog(
        onDismissRequest = { dialogState.value = !dialogState.value },
        confirmButton = {
            Button(
                onClick = {
                    // Passes name, description and the switch value of the new list
                    onAccept.invoke(Triple(nameState.value, descriptionState.value, switchState.value))
                    dialogState.value = !dialogState.value
                },
                enabled = nameState.value.isNotEmpty()
            ) {
                Text(text = stringResource(id = R.string.list_create_new_list))
            }
        },
        dismissButton = {
            TextButton(onClick = { dialogState.value = !dialogState.value }) {
                Text(text = stringResource(id = R.string.dialog_button_cancel_title))
            }
        },
        title = { Text(text = stringResource(id = R.string.list_title_submit)) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // The name field is the only input that gates the confirm button, so changes here
                // recompose its enabled state.
                OutlinedTextField(
                    value = nameState.value,
                    onValueChange = { nameState.value = it },
                    label = { Text(stringResource(id = R.string.list_title)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
                // The description field has no check, and an empty description is passed on as an
                // empty string.
                OutlinedTextField(
                    value = descriptionState.value,
                    onValueChange = { descriptionState.value = it },
                    label = { Text(stringResource(id = R.string.list_description)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
                // The label sits at the start of the row and the switch at the end, both centred
                // vertically.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.settings_nsfw),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The weighted spacer takes all leftover width, which pushes the switch to the
                    // right edge only because the row fills the maximum width.
                    Spacer(modifier = Modifier.weight(1f))
                    // The switch value becomes the third element of the Triple given to onAccept.
                    Switch(
                        checked = switchState.value,
                        onCheckedChange = { switchState.value = it },
                    )
                }
            }
        }
    )
}

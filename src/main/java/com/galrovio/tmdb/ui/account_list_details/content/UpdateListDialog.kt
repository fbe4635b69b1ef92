/*
 * Shows a dialog for editing a list's name, description and public flag. Each field is seeded once
 * from listDetails into remembered state and edited in place. Confirm passes all three values to
 * onConfirm as one Triple and then sets dialogState to false. Cancel and outside dismissal only
 * set dialogState to false. The caller owns dialogState and must stop showing the dialog when it
 * becomes false.
 */
package com.galrovio.tmdb.ui.account_list_details.content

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
import com.galrovio.tmdb.models.domain.lists.ListResponse

@Composable
fun UpdateListDialog(
    dialogState: MutableState<Boolean>,
    listDetails: ListResponse,
    // Receives the edited name, description and public flag
    onConfirm: (Triple<String, String, Boolean>) -> Unit,
) {
    // remember has no key, so the fields keep their first values even if listDetails changes while
    // the dialog stays shown. A null name or description starts as an empty string.
    val name = remember { mutableStateOf(listDetails.name.orEmpty()) }
    val description = remember { mutableStateOf(listDetails.description.orEmpty()) }
    // A list with no public flag starts with the switch on.
    val public = remember { mutableStateOf(listDetails.public ?: true) }
    // Edits stay local until confirm. Closing the dialog any other way drops them, and the caller
    // receives nothing.
    AlertDialog(
        onDismissRequest = {
            dialogState.value = false
        },
        confirmButton = {
            Button(
                onClick = {
                    onConfirm(Triple(name.value, description.value, public.value))
                    dialogState.value = false
                },
                enabled = name.value.isNotEmpty()
            ) {
                // The button is disabled while the name is empty. A name made only of spaces still
                // enables it, and an empty description is allowed.
                Text(stringResource(R.string.create_list_create))
            }
        },
        dismissButton = {
            TextButton(
                onClick = { dialogState.value = false }
            ) {
                Text(stringResource(R.string.create_list_cancel))
            }
        },
        title = {
            Text(
                stringResource(R.string.account_data_menu_rename_list),
                style = MaterialTheme.typography.headlineSmall
            )
        },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Every keystroke replaces name.value, which recomposes the dialog and re-checks
                // whether the confirm button is enabled.
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text(stringResource(R.string.create_list_name)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )
                // The description has no length or emptiness check, so an empty string is passed
                // to onConfirm as it is.
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { description.value = it },
                    label = { Text(stringResource(R.string.create_list_description)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(R.string.create_list_public),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The filling weight takes all spare width, pushing the switch to the row's
                    // end.
                    Spacer(Modifier.weight(1f, true))
                    Switch(
                        checked = public.value,
                        onCheckedChange = { public.value = it }
                    )
                }
            }
        },
    )
}

/*
 * Shows an error dialog with a single button, using default title and message strings from
 * resources unless the caller passes its own. Closing it by the button or by a dismiss request
 * hides it and calls onDismiss once. ErrorAlertDialogWithActivity wraps it so that closing the
 * dialog finishes the current Activity.
 */
package com.galrovio.tmdb.ui.common.dialogs

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.galrovio.tmdb.R

@Composable
fun ErrorAlertDialog(
    title: String = stringResource(id = R.string.alert_dialog_error_title),
    message: String = stringResource(id = R.string.alert_dialog_error_message),
    onDismiss: () -> Unit,
) {
    // The dialog hides itself through this local flag, so it disappears even if onDismiss changes
    // no caller state, and it reopens only when newly composed.
    val openDialog = remember { mutableStateOf(true) }
    if (openDialog.value) {
        // With dismissOnClickOutside off, a tap outside does nothing, while a back press still
        // reaches onDismissRequest and acts like the button.
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
                onDismiss()
            },
            confirmButton = {
                Button(
                    onClick = {
                        openDialog.value = false
                        onDismiss()
                    }
                ) {
                    Text(text = stringResource(id = R.string.alert_dialog_button))
                }
            },
            title = {
                Text(text = title)
            },
            text = {
                Text(text = message)
            },
            properties = DialogProperties(dismissOnClickOutside = false)
        )
    }
}

@Composable
fun ErrorAlertDialogWithActivity(
    title: String = stringResource(id = R.string.alert_dialog_error_title),
    message: String = stringResource(id = R.string.alert_dialog_error_message)
) {
    // The cast requires that the composition's context is an Activity, and any other context
    // throws a ClassCastException.
    val context = LocalContext.current
    val activity = context as Activity
    // Any close of the dialog finishes the Activity.
    ErrorAlertDialog(title = title, message = message, onDismiss = { activity.finish() })
}

/*
 * Runs a dialog callback and sets the dialog state to false; kind only decides which of the two
 * steps comes first.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.runtime.MutableState

/** Runs [action] and closes the dialog; kind 3 closes the dialog first. */
class ConfirmAndDismissAction(
    val action: Function0<Any?>,
    val dialogState: MutableState<Boolean>,
    val kind: Int
) : Function0<Any?> {

    /**
     * Takes the state first and the callback second, swaps them into the primary order, and fixes
     * kind 3.
     */
    constructor(alertDialogState: MutableState<Boolean>, onAccept: Function0<Any?>) : this(onAccept, alertDialogState, 3)

    override fun invoke(): Any? {
        when (this.kind) {
            3 -> {
                // Because the dialog is closed before the action runs, it is already hidden even
                // if the action throws.
                this.dialogState.value = false
                this.action.invoke()
            }
            4 -> {
                this.action.invoke()
                this.dialogState.value = false
            }
            else -> {
                this.action.invoke()
                this.dialogState.value = false
            }
        }
        return Unit
    }
}

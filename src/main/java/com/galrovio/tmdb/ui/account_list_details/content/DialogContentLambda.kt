/*
 * Runs one of three confirmation dialogs again with a fresh Composer, passing the shared dialog
 * state, the accept callback and the stored changed mask.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import coil.compose.d
import com.galrovio.tmdb.ui.account_list_details.AccountListDetailsActionHandler
import com.galrovio.tmdb.ui.profile.LogoutDialog

/** Recomposition entry for the clear list, delete list and logout dialogs. */
class DialogContentLambda(
    val dialogState: MutableState<Boolean>,
    val onAccept: Function0<Any?>,
    val changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument must be the Composer, and the second is ignored. onAccept is cast to the
     * handler type the chosen dialog takes, so a callback of another type fails only when the
     * dialog recomposes.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val mutableState = this.dialogState
                val composer = obj as Composer
                ClearListDialog(mutableState, this.onAccept as AccountListDetailsActionHandler, composer, updateChangedFlags(this.changed or 1))
            }
            1 -> {
                val mutableState2 = this.dialogState
                val composer2 = obj as Composer
                DeleteListDialog(mutableState2, this.onAccept as AccountListDetailsActionHandler, composer2, updateChangedFlags(this.changed or 1))
            }
            else -> {
                val mutableState3 = this.dialogState
                val composer3 = obj as Composer
                LogoutDialog(mutableState3, this.onAccept as d, composer3, updateChangedFlags(this.changed or 1))
            }
        }
        return Unit
    }
}

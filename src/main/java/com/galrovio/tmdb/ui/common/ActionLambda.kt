/*
 * Runs one of two click actions chosen by kind, casting its four untyped arguments to the types
 * that branch expects. Kind 0 hands the current sort field and direction to a sort callback and
 * then closes a dialog; every other kind copies an id to the clipboard, reports an event and shows
 * a short toast.
 */
package com.galrovio.tmdb.ui.common

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

private class ActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                var onSortChange: (String, String) -> Unit = first as (String, String) -> Unit
                var sortBy: MutableState<String> = second as MutableState<String>
                var sortDir: MutableState<String> = third as MutableState<String>
                var openDialog: MutableState<Boolean> = fourth as MutableState<Boolean>
                // The state values are read when the action runs, not when it was built, so the
                // callback gets the values as they are at click time.
                onSortChange(sortBy.value, sortDir.value)
                openDialog.value = false
            }

            else -> {
                var clipboardManager: ClipboardManager = first as ClipboardManager
                var id: String = second as String
                var context: Context = third as Context
                var copiedString: String = fourth as String
                reportMetricaEvent("DetailsTopAppBar OnExternalIdsCopy", null)
                clipboardManager.setText(AnnotatedString(id))
                Toast.makeText(context, copiedString, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}

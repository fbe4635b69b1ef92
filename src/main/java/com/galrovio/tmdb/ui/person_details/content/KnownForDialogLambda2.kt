/*
 * Turns an item click in the known-for sheet into a hide-then-act sequence: it launches a
 * coroutine that hides the bottom sheet, and when that job completes a KnownForDialogCallback
 * delivers the clicked id and closes the dialog.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class KnownForDialogLambda2(
    private val scope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val onClick: (itemId: Int) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when (kind) {
            0 ->
                scope.launch {
                    // The completion handler runs even if the hide is cancelled or fails; the
                    // callback then acts only when the sheet reports that it is not visible.
                    bottomSheetState.hide()
                }.invokeOnCompletion(
                    KnownForDialogCallback(
                        index = p1,
                        kind = 0,
                        sheetStateOrParams = bottomSheetState,
                        onClickOrState = onClick,
                        showDialogOrViewModel = showDialog
                    ) as (Throwable?) -> Unit
                )
            else ->
                scope.launch {
                    bottomSheetState.hide()
                }.invokeOnCompletion(
                    KnownForDialogCallback(
                        index = p1,
                        kind = 1,
                        sheetStateOrParams = bottomSheetState,
                        onClickOrState = onClick,
                        showDialogOrViewModel = showDialog
                    ) as (Throwable?) -> Unit
                )
        }
    }
}

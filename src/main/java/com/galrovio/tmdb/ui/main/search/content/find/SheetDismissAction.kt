/*
 * Launches SheetState.hide in the given scope and passes the resulting job to
 * SheetCompletionHandler, which decides whether to report. This class never calls the callback or
 * writes the boolean state itself.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.galrovio.tmdb.ui.main.search.SearchScreenActionHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the sheet and, once hiding has finished, reports the selected source. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onSourceSelected: SearchScreenActionHandler,
    private val source: FindByIdSource,
    private val state: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        val job = scope.launch {
            sheetState.hide()
        }
        // The handler is registered after launch. invokeOnCompletion still calls it at once if the
        // job has already finished, so no completion is missed.
        job.invokeOnCompletion(
            SheetCompletionHandler(
                sheetState, onSourceSelected,
                source, state
            )
        )
    }
}

/*
 * Runs when the sheet-hiding job ends. Whether the sheet is still visible, not the cause passed
 * in, decides what happens.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.galrovio.tmdb.ui.main.search.SearchScreenActionHandler

@OptIn(ExperimentalMaterial3Api::class)
class SheetCompletionHandler(
    private val sheetState: SheetState,
    private val onSourceSelected: SearchScreenActionHandler,
    private val source: FindByIdSource,
    private val state: MutableState<Boolean>
): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // If the sheet is still visible, for example after a cancelled hide, no source is reported
        // and the flag stays set.
        if (!sheetState.isVisible) {
            onSourceSelected(source)
            state.value = false
        }
    }
}

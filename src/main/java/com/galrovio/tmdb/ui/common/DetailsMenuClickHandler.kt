/*
 * Handles a click on a details top bar menu entry: it logs a metrics event named by kind,
 * collapses the dropdown and then shows the dialog tied to the supplied dialogState.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

// kind: 0 opens the translations dialog, anything else the external ids dialog
class DetailsMenuClickHandler(
    private val dropdownExpanded: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Both branches change state the same way and differ only in the event name, so which
        // dialog opens depends on the dialogState the caller passed.
        when (kind) {
            0 -> {
                val dropdownExpanded = dropdownExpanded
                val dialogState = dialogState
                reportMetricaEvent("DetailsTopAppBar OnTranslationsClick", null)
                dropdownExpanded.value = false
                dialogState.value = true
            }
            else -> {
                val dropdownExpanded = dropdownExpanded
                val dialogState = dialogState
                reportMetricaEvent("DetailsTopAppBar OnExternalIdsClick", null)
                dropdownExpanded.value = false
                dialogState.value = true
            }
        }
    }
}

/*
 * A click callback that writes its fixed tab index into shared selection state.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.MutableIntState

class TabSelectAction(val tabIndex: Int, val selectedTab: MutableIntState) : () -> Unit {
    override fun invoke() {
        selectedTab.intValue = tabIndex
    }
}

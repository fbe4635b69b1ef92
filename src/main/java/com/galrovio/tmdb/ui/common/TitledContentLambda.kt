/*
 * Renders, by mode, either a watch-provider row or an expandable section header. Both are built
 * from one title, a flag and two untyped slots.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.ui.main.content.SectionHeader

class TitledContentLambda(
    private val mode: Int,
    private val title: String,
    private val expanded: Boolean,
    private val option: Any?,
    private val action: Any?,
) {
    @Composable
    operator fun invoke() {
        // The slots change meaning by branch. In mode 0, option is the link, action is the
        // provider list, and expanded sets the divider. In other modes, option is the expand
        // callback and action is the more-click callback.
        when (mode) {
            // The list arrives untyped; List<Nothing> fits any expected element type.
            0 -> WatchProviderRow(
                link = option as String?,
                providers = action as List<Nothing>,
                label = title,
                divider = expanded,
            )
            else -> SectionHeader(
                title = title,
                expanded = expanded,
                onExpandClick = option as (Boolean) -> Unit,
                onMoreClick = action as () -> Unit,
            )
        }
    }
}

/*
 * Shows a section header inside a lazy-list item and uses "-" as the title when it is null.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.ui.common.SectionHeader

internal class SectionTitleItem(
    private val title: String?
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SectionHeader(title = title ?: "-")
    }
}

/*
 * Lazy-list section header that shows the given title. Only a null title becomes "-", while an
 * empty title passes through unchanged.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.ui.common.SectionHeader

@Composable
internal fun LazyItemScope.TvShowsColumnHeader(
    title: String?
) {
    SectionHeader(
        title = title ?: "-"
    )
}

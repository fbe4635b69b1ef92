/*
 * Preview of an expanded ExpandableContentCard with a fixed title, count 50, a no-op click and an
 * empty body.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.compose.runtime.Composable

@Composable
fun searchScreenPreviewContent() {
    ExpandableContentCard(
        title = "Title",
        count = 50,
        expanded = true,
        onMoreClick = { },
        content = { expandableContent() },
    )
}

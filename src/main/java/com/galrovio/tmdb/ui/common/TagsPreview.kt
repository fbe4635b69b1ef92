/*
 * Previews TagChip twice in TmdbTheme: once with text only, and once with the rounded Info icon as
 * well.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrovio.tmdb.ui.theme.TmdbTheme

@Preview
@Composable
private fun TagChipPreview() {
    TmdbTheme {
        TagChip(text = "Android")
    }
}

/**
 * Uses the same text as the preview above, so the icon is the only difference between the two.
 */
@Preview
@Composable
private fun TagChipWithIconPreview() {
    TmdbTheme {
        TagChip(text = "Android", icon = Icons.Rounded.Info)
    }
}

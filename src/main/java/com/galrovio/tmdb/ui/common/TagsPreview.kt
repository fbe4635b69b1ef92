package com.galrovio.tmdb.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrovio.tmdb.ui.theme.Tv3Theme

@Preview
@Composable
private fun TagChipPreview() {
    Tv3Theme {
        // Plain text with no icon, the minimal TagChip form.
        TagChip(tagText = "Android")
    }
}

@Preview
@Composable
private fun TagChipWithIconPreview() {
    Tv3Theme {
        // Same text with an icon, so the two previews can be compared.
        TagChip(tagText = "Android", icon = Icons.Rounded.Info)
    }
}

/*
 * Draws a keyword's name as a full-width text row that calls onClick when tapped.
 */
package com.galrovio.tmdb.ui.search_more.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.models.domain.common.Keyword

/**
 * One keyword row; a missing name shows as empty text.
 */
@Composable
fun KeywordItem(keyword: Keyword, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the touch target, not just the
    // glyphs.
    Text(
        text = keyword.name.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(12.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}

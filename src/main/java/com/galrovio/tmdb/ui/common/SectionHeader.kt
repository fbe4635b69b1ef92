/*
 * Shows a section title in medium-weight titleMedium text. The 8dp padding is added after the
 * caller's modifier, so the caller's modifiers apply outside it.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier.padding(8.dp),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleMedium
    )
}

package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R

/**
 * Holds a single LazyGridItemScope lambda that renders the trending_screen_trending_tv string as a
 * heading, using the theme's titleMedium style, bold weight and 16 dp padding.
 */
internal object GridTitleItem2Lambda {
    /**
     * Explicit fontWeight overrides the weight from titleMedium. With no width modifier the Text
     * wraps its content, so centering only shows when the title spans several lines.
     */
    val instance: @Composable LazyGridItemScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = R.string.trending_screen_trending_tv
            ),
            modifier = androidx.compose.ui.Modifier.padding(16.dp),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = androidx.compose.material3.MaterialTheme.typography.titleMedium
        )
    }
}

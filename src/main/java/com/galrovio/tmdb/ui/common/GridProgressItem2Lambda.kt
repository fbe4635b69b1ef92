package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Holds a single LazyGridItemScope lambda that shows a circular progress indicator, centered
 * horizontally across the grid item's width.
 */
internal object GridProgressItem2Lambda {
    /**
     * Order matters: padding(8.dp) goes on the outside, fillMaxWidth stretches the slot, and
     * wrapContentWidth then centers the indicator at its own size within that slot.
     */
    val instance: @Composable LazyGridItemScope.() -> Unit = {
        androidx.compose.material3.CircularProgressIndicator(
            modifier = androidx.compose.ui.Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .wrapContentWidth(androidx.compose.ui.Alignment.CenterHorizontally)
        )
    }
}

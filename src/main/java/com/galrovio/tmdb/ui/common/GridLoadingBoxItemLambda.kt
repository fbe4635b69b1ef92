package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Holds a single LazyGridItemScope content lambda inside an object, so every grid that uses it
 * gets the same instance. The lambda centers a circular progress indicator in a box that fills the
 * whole item.
 */
internal object GridLoadingBoxItemLambda {
    val instance: @Composable LazyGridItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // The 8 dp padding keeps the spinner away from the cell edges.
            androidx.compose.material3.CircularProgressIndicator(
                modifier = androidx.compose.ui.Modifier.padding(8.dp)
            )
        }
    }
}

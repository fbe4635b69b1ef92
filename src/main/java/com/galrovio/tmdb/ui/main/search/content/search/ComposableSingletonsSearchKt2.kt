/*
 * Draws the rounded Material Close icon through one shared instance. Its null content description
 * leaves the icon without any spoken accessibility label.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon

internal class ComposableSingletonsSearchKt2 {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
        )
    }

    companion object {
        val instance = ComposableSingletonsSearchKt2()
    }
}

/*
 * Provides one shared lazy-list item lambda that inserts a 16 dp vertical gap between episode
 * details list items.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val episodeDetailsSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}

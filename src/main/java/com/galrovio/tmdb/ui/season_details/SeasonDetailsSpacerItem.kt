/*
 * A lazy-list item that draws nothing but a fixed 16dp gap. The LazyItemScope receiver means it
 * can only be called inside lazy list item content.
 */
package com.galrovio.tmdb.ui.season_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SeasonDetailsSpacerItem() {
    // size sets both width and height, so the gap is 16dp whichever way the list scrolls.
    Spacer(Modifier.size(16.dp))
}

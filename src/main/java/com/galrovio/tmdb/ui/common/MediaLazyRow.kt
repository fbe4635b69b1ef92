/*
 * Shows MediaResult items in a horizontally scrolling row that fills the width, with 8dp side
 * padding and snapping flings; each element is drawn by ListItem, which receives onItemClick
 * unchanged.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.models.domain.common.MediaResult

import kotlinx.collections.immutable.PersistentList

@Composable
fun MediaLazyRow(
	items: PersistentList<MediaResult>,
	onItemClick: (Int) -> Unit
) {
	// The row and the snap fling behavior share this one state, so snapping follows this row's own
	// scroll position.
	val state = rememberLazyListState()

	LazyRow(
		modifier = Modifier.fillMaxWidth(),
		state = state,
		contentPadding = PaddingValues(horizontal = 8.dp),
		flingBehavior = rememberSnapFlingBehavior(state)
	) {
		items(items.count()) { index ->
			with(items[index]) {
				ListItem(this, onClick = onItemClick)
			}
		}
	}
}

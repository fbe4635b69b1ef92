/*
 * Acts as a LazyListScope content lambda that adds one list item per element of items and picks
 * the contentType and item-content factories from type. Every branch is handed the same untyped
 * list, so its elements must match what the chosen factories expect.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.lazy.LazyListScope

import com.galrovio.tmdb.ui.media_content.videosContentContentType
import com.galrovio.tmdb.ui.media_content.videosContentItemContent
import com.galrovio.tmdb.ui.movie_details.content.releaseDatesContentType
import com.galrovio.tmdb.ui.movie_details.content.releaseDatesItemContent

import kotlinx.collections.immutable.PersistentList

class ListItemsBuilder(
	val items: PersistentList<Any>,
	val type: Int // 0 - videos row, 1 - videos column, else - release dates
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		when (type) {
			0 -> {
				// No keys are passed, so Compose identifies each item by its position, and
				// reordering the list moves item state with the index.
				scope.items(
					/* count = */ items.size,
					/* key = */ null,
					/* contentType = */ videosRowContentType(items),
					/* itemContent = */ videosRowItemContent(items)
				)
			}

			1 -> {
				scope.items(
					/* count = */ items.size,
					/* key = */ null,
					/* contentType = */ videosContentContentType(items),
					/* itemContent = */ videosContentItemContent(items)
				)
			}

			else -> {
				scope.items(
					/* count = */ items.size,
					/* key = */ null,
					/* contentType = */ releaseDatesContentType(dates = items),
					/* itemContent = */ releaseDatesItemContent(dates = items)
				)
			}
		}
	}
}

/*
 * Adapts a two-argument callback into a one-argument click handler by choosing a MediaContentType
 * from type and forwarding the clicked index.
 */
package com.galrovio.tmdb.ui.common

import com.galrovio.tmdb.models.presentation.media.MediaContentType

class ImageClickAction(
	val type: Int,
	val callback: (Int, MediaContentType) -> Unit
) : Function1<Int, Unit> {
	override fun invoke(index: Int) {
		return when (type) {
			0, 3 -> {
				callback(index, MediaContentType.POSTER)
			}

			1, 4 -> {
				callback(index, MediaContentType.BACKDROP)
			}

			else -> callback(index, MediaContentType.STILL)
		}
	}
}

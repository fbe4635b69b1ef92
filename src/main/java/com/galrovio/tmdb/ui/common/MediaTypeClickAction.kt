/*
 * Turns a numeric type into a no-argument click handler that reports the matching
 * MediaContentType; each pair such as 0 and 4 gives the same result, for 0 through 7.
 */
package com.galrovio.tmdb.ui.common

import com.galrovio.tmdb.models.presentation.media.MediaContentType

class MediaTypeClickAction(
	val type: Int,
	val callback: (Any) -> Unit
) : () -> Unit {
	override fun invoke() {
		return when (type) {
			0, 4 -> {
				callback(MediaContentType.VIDEO)
			}

			1, 5 -> {
				callback(MediaContentType.POSTER)
			}

			2, 6 -> {
				callback(MediaContentType.BACKDROP)
			}

			3, 7 -> {
				callback(MediaContentType.STILL)
			}

			else -> callback("")
		}
	}
}

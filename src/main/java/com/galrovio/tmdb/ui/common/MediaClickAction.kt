/*
 * Pairs a list item with its kind and, when invoked, passes the item's id to onClick. It
 * implements () -> Unit, so it fits wherever a no-argument click callback is expected.
 */
package com.galrovio.tmdb.ui.common

import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.utils.intOrMinusOne

class MediaClickAction(
    val onClick: (Int) -> Unit,
    val item: MediaResult,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        // 0: movie item, anything else: TV show item
        when (type) {
            // The casts require item to match type; a movie item with a non-zero type, or the
            // reverse, throws ClassCastException on invoke.
            0 -> onClick((item as MovieListResult).id.intOrMinusOne())
            else -> onClick((item as TvShowListResult).id.intOrMinusOne())
        }
    }
}

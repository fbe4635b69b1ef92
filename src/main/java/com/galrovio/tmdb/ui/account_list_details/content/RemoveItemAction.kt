/*
 * Builds a callback that removes one media item from a list by passing its id and media type to
 * onRemoveItem.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/** Passes the id of [item] to [onRemoveItem], as a movie for kind 0 and as a TV show otherwise. */
class RemoveItemAction(
    val onRemoveItem: Function2<Int, ListItemMediaType, Any?>,
    val item: MediaResult,
    val kind: Int
) : Function0<Any?> {

    /**
     * The item must match the kind: a MovieListResult for kind 0 and a TvShowListResult for any
     * other kind, or the cast throws. Its id goes through intOrMinusOne before being passed on
     * with the matching ListItemMediaType.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val function2 = this.onRemoveItem
                val mediaResult = this.item
                function2.invoke((mediaResult as MovieListResult).id.intOrMinusOne(), ListItemMediaType.MOVIE)
            }
            else -> {
                val function22 = this.onRemoveItem
                val mediaResult2 = this.item
                function22.invoke((mediaResult2 as TvShowListResult).id.intOrMinusOne(), ListItemMediaType.TV_SHOW)
            }
        }
        return Unit
    }
}

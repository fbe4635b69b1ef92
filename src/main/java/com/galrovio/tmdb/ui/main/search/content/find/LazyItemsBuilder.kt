/*
 * Acts as a lambda that a lazy list or grid calls with its scope, registering one entry for each
 * element of items. The kind code chooses the scope type, the pair of content-type and
 * item-content objects built over the same list, and the click-handler type that onClick must
 * have.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.media_content.BackdropItemContent
import com.galrovio.tmdb.ui.media_content.BackdropItemKey
import com.galrovio.tmdb.ui.media_content.MediaContentClickHandler
import com.galrovio.tmdb.ui.media_content.PosterItemContent
import com.galrovio.tmdb.ui.media_content.PosterItemKey
import kotlinx.collections.immutable.PersistentList

// Fills a lazy row, grid or column with the given items; kind selects which list is built.
class LazyItemsBuilder(
    val items: PersistentList<Any>,
    val onClick: Function1<*, *>,
    val kind: Int
) : (Any) -> Unit {

    /**
     * scope and onClick are cast unchecked, so a kind that doesn't match the actual scope or
     * handler throws ClassCastException.
     */
    override fun invoke(scope: Any) {
        // Any value other than 0 to 3, including negative ones, takes the backdrop branch, which
        // passes onClick uncast.
        when (kind) {
            // With key null, Compose keys these entries by position.
            0 -> (scope as LazyListScope).items(
                count = items.size,
                key = null,
                contentType = PersonItemKey(items = items),
                itemContent = PersonItemContent(items = items, onClick = onClick as NavigationClickHandler)
            )

            // Kinds 0 to 2 differ only in their key and content classes.
            1 -> (scope as LazyListScope).items(
                count = items.size,
                key = null,
                contentType = EpisodeItemKey(items = items),
                itemContent = EpisodeItemContent(items = items, onClick = onClick as NavigationClickHandler)
            )

            2 -> (scope as LazyListScope).items(
                count = items.size,
                key = null,
                contentType = SeasonItemKey(items = items),
                itemContent = SeasonItemContent(items = items, onClick = onClick as NavigationClickHandler)
            )

            // Only kind 3 needs a grid scope, and span null gives each poster one cell.
            3 -> {
                (scope as LazyGridScope).items(
                    count = items.size,
                    key = null,
                    span = null,
                    contentType = PosterItemKey(items = items),
                    itemContent = PosterItemContent(
                        items = items,
                        onClick = onClick as MediaContentClickHandler
                    )
                )
            }

            else -> (scope as LazyListScope).items(
                count = items.size,
                key = null,
                contentType = BackdropItemKey(items = items),
                itemContent = BackdropItemContent(items = items, onClick = onClick)
            )
        }
    }
}

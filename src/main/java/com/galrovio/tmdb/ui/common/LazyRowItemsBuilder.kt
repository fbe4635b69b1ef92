/*
 * Fills a horizontal lazy list with one of four kinds of item, chosen by kind each time it is
 * invoked. Each branch reads the size of the shared list and wraps the list twice: once in a
 * helper passed in the content-type slot, and once in an item renderer that also holds the click
 * callback. It then registers that many items in a single call.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.PersistentList

// kind: 0 cast, 1 posters, 2 backdrops, anything else media items
class LazyRowItemsBuilder(
    private val items: PersistentList<Any?>,
    private val onClick: (Any?) -> Unit,
    private val kind: Int
) : Function1<LazyListScope, Unit> {
    @Suppress("NAME_SHADOWING")
    override fun invoke(scope: LazyListScope) = when (kind) {
        0 -> {
            val cast = items
            val onCastClick = onClick
            val size = cast.size
            val o1 = CastContentType(cast)
            val o2 = CastItems(cast, onCastClick)
            // The key is null, so Compose keys each item by its index; reordering the list moves
            // item state with position, not with the element.
            scope.items(size, null, o1, o2)
        }
        1 -> {
            val posters = items
            val onClick = onClick
            val size = posters.size
            val o1 = PostersItemKeys(posters)
            val o2 = PostersItems(posters, onClick)
            scope.items(size, null, o1, o2)
        }
        2 -> {
            val backdrops = items
            val onClick = onClick
            val size = backdrops.size
            val o1 = BackdropsItemKeys(backdrops)
            val o2 = BackdropsItems(backdrops, onClick)
            scope.items(size, null, o1, o2)
        }
        else -> {
            val items = items
            val onItemClick = onClick
            val size = items.size
            val o1 = MediaLazyRowContentType(items)
            val o2 = MediaLazyRowItems(items, onItemClick)
            scope.items(size, null, o1, o2)
        }
    }
}

package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import com.galrovio.tmdb.ui.person_details.content.PersonProfileItem

// Fills a LazyRow: kind 0 lists collections, kind 1 lists people, any other kind lists person profile images
public class SearchRowItemsBuilder(
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) : ((LazyListScope) -> Unit) {
    /**
     * Called once per LazyRow content build, so the kind chosen at construction fixes the item
     * layout for the whole row.
     */
    override fun invoke(listScope: LazyListScope): Unit {
        when (kind) {
            0 -> {
                // Items are keyed by position here, so reordering the list recomposes by slot, not
                // by identity.
                listScope.items(items) { collection ->
                    SearchCollectionItem(collection, onItemClick)
                }
            }
            1 -> {
                listScope.items(items) { person ->
                    SearchPersonItem(person, onItemClick)
                }
            }
            else -> {
                // Only this branch passes the index rather than the item to onItemClick, so
                // handlers for this kind receive an Int position.
                listScope.itemsIndexed(items) { index, profile ->
                    PersonProfileItem(profile) { onItemClick(index) }
                }
            }
        }
    }
}

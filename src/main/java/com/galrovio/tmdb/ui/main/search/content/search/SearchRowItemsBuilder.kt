/*
 * Builds the contents of a search-results LazyRow as a function object. The LazyRow passes its
 * LazyListScope to invoke, which emits one composable per element of items and reports taps
 * through onItemClick. The element types are never checked: each branch casts every element to the
 * type its kind expects.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import com.galrovio.tmdb.models.domain.common.Image
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.PeopleItem
import com.galrovio.tmdb.ui.utils.itemWidth

// Fills a LazyRow: kind 0 lists collections, kind 1 lists people, any other kind lists person profile images
public class SearchRowItemsBuilder(
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) : ((LazyListScope) -> Unit) {
    override fun invoke(listScope: LazyListScope): Unit {
        when (kind) {
            0 -> {
                listScope.items(items) { collection ->
                    CollectionItem(collection as Collection) { onItemClick(collection) }
                }
            }
            1 -> {
                listScope.items(items) { person ->
                    with(person as PeopleListResult) {
                        // A null name is shown as an empty string, and a tap hands back the
                        // original list element.
                        PeopleItem(name = name.orEmpty(), profilePath = profilePath, onClick = { onItemClick(person) })
                    }
                }
            }
            else -> {
                // Image cards report their position rather than the element, so tapping the third
                // card calls onItemClick(2).
                listScope.itemsIndexed(items) { index, profile ->
                    ContentCard(modifier = Modifier.width(itemWidth).clickable { onItemClick(index) }) {
                        // This is fully qualified because the imported domain Image class has the
                        // same simple name as this composable.
                        com.galrovio.tmdb.ui.common.Image(url = (profile as Image).filePath, modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/*
 * Collects the paged collections into lazy paging items and lays them out in an adaptive grid. The
 * tapped collection is passed back to the caller.
 */
package com.galrovio.tmdb.ui.search_more.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.ui.main.search.content.search.CollectionItem
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import kotlinx.coroutines.flow.Flow

/**
 * Every collection found, as a grid of posters with their names.
 */
@Composable
fun SearchMoreCollectionsContent(
    model: Flow<PagingData<Collection>>,
    onCollectionClick: (Collection) -> Unit
) {
    // Collects the flow while this composable is shown. Reading an index later tells paging which
    // items are near the viewport, and that is what triggers loading of further pages.
    val items = model.collectAsLazyPagingItems()
    // Adaptive columns fit as many columns, each at least itemWidthSmall wide, as the available
    // width allows.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(itemWidthSmall),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(count = items.itemCount) { index ->
            // Pages not loaded yet give null items, which draw nothing.
            items[index]?.let { collection ->
                CollectionItem(collection) { onCollectionClick(collection) }
            }
        }
    }
}

/*
 * Lays out the list details screen as one lazy grid. A full-width header comes first, then the
 * paged media items, with full-width retry buttons when the first page or a later page fails to
 * load. The paging flow is collected here into LazyPagingItems. Its load states decide which retry
 * row appears, and its item count sets the number of cells. Item clicks and removals pass straight
 * through to each cell.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import kotlinx.coroutines.flow.Flow

@Composable
fun ListDetailsContent(
    listDetails: ListResponse,
    listMediaResults: Flow<PagingData<MediaResult>>,
    onItemNavigationClick: (MediaResult) -> Unit,
    listResponseActionHandler: (Int, ListItemMediaType) -> Unit,
) {

    // Collection is tied to this composition, so the grid recomposes as pages arrive and load
    // states change.
    val listMediaResultsPagingItem = listMediaResults.collectAsLazyPagingItems()

    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = itemWidthSmall),
        contentPadding = PaddingValues(8.dp),
    ) {
        // maxLineSpan makes the header take a whole row whatever the column count.
        item(span = { GridItemSpan(maxLineSpan) }) {
            ListResponseHeader(listDetails)
        }
        // Retry row when the first page could not be loaded
        if (listMediaResultsPagingItem.loadState.refresh is LoadState.Error) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                ListFooterRow(listMediaResultsPagingItem)
            }
        }
        // Only itemCount cells are created, so an empty or failed first page leaves just the
        // header and retry row.
        items(listMediaResultsPagingItem.itemCount) { index ->
            PagingItemContent(
                listMediaResultsPagingItem,
                index,
                onItemNavigationClick,
                listResponseActionHandler,
            )
        }
        // Retry button when a further page could not be loaded
        if (listMediaResultsPagingItem.loadState.append is LoadState.Error) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                ListFooterItem(listMediaResultsPagingItem)
            }
        }
    }
}

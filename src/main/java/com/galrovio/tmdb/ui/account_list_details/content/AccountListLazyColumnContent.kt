/*
 * AccountListLazyColumnContent shows a list's paged items in an adaptive grid. It collects the
 * paging flow into LazyPagingItems. It then passes those items, the list response, the click
 * handler and the remove handler to ListDetailsGridContent, which builds the grid's content.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.account_list_details.AccountListDetailsActionHandler
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import kotlinx.coroutines.flow.Flow

/**
 * List details grid with loading, error and empty rows, built by ListDetailsGridContent.
 */
@Composable
fun AccountListLazyColumnContent(
    listResponse: ListResponse,
    listMediaResults: Flow<PagingData<MediaResult>>,
    onListItemClick: NavigationClickHandler,
    onRemoveItem: AccountListDetailsActionHandler,
) {
    // Collects the flow while this composable stays in the composition. Each page load or
    // load-state change updates pagingItems and recomposes the grid.
    val pagingItems = listMediaResults.collectAsLazyPagingItems()
    // Adaptive columns fit as many items of at least itemWidthSmall as the width allows, with a
    // minimum of one. The 8 dp padding on each side takes 16 dp from that width first.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = itemWidthSmall),
        contentPadding = PaddingValues(8.dp),
        content = ListDetailsGridContent(pagingItems, listResponse, onListItemClick, onRemoveItem)
    )
}

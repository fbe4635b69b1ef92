/*
 * Draws one grid cell for the paged item at index and hands the click and remove callbacks to
 * AccountListItem.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.ui.account_list_details.AccountListItemRemoveHandler

@Composable
internal fun PagingItemContent(
    listPagingItems: LazyPagingItems<MediaResult>,
    index: Int,
    onItemNavigationClick: (MediaResult) -> Unit,
    listResponseActionHandler: (Int, ListItemMediaType) -> Unit
) {
    // Reading by index lets paging load further pages as the user nears the end. A null item, such
    // as one not yet loaded, draws nothing.
    listPagingItems[index]?.also {
        AccountListItem(
            modifier = Modifier,
            result = it,
            onListItemClick = onItemNavigationClick,
            onRemoveItem = AccountListItemRemoveHandler(listResponseActionHandler)
        )
    }
}

/*
 * Builds the lazy-grid content for one list's details screen. It adds a full-width header from the
 * list data, then a full-width row chosen by the paging refresh state, then one cell per paged
 * item, then a trailing full-width row chosen by the append state. Because the class is itself a
 * (LazyGridScope) -> Unit, an instance can be handed to a lazy grid as its content, and each
 * invoke call re-reads the current paging load states.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.account_list_details.AccountListDetailsActionHandler

class ListDetailsGridContent(
    private val pagingItems: LazyPagingItems<MediaResult>,
    private val listDetails: ListResponse,
    private val onListItemClick: NavigationClickHandler,
    private val onRemoveItem: AccountListDetailsActionHandler,
) : (LazyGridScope) -> Unit {
    override operator fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.apply {
            // maxLineSpan makes the header fill a whole row whatever the column count, so it sits
            // above the item cells.
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                }
            ) {
                ListResponseHeader(listDetails)
            }
            // Only Loading and Error add a row before the items; NotLoading adds nothing here.
            when (pagingItems.loadState.refresh) {
                LoadState.Loading -> {
                    item(
                        span = {
                            GridItemSpan(maxLineSpan)
                        }
                    ) {
                        paddedProgressLambda()
                    }
                }

                is LoadState.Error -> {
                    item(
                        span = {
                            GridItemSpan(maxLineSpan)
                        }
                    ) {
                        ListFooterRow(pagingItems)
                    }
                }

                else -> {}
            }
            // Item cells are emitted in every refresh state. The remove callback forwards the id
            // and type unchanged to onRemoveItem.
            items(pagingItems.itemCount) { index ->
                PagingItemContent(pagingItems, index, onListItemClick) { id, type -> onRemoveItem(id, type) }
            }
            // The append state decides what follows the last item: a progress row, an error
            // footer, or possibly an empty-state card.
            when (val loadItem = pagingItems.loadState.append) {
                LoadState.Loading -> {
                    item(
                        span = {
                            GridItemSpan(maxLineSpan)
                        }
                    ) {
                        progressItemLambda()
                    }
                }

                is LoadState.Error -> {
                    item(
                        span = {
                            GridItemSpan(maxLineSpan)
                        }
                    ) {
                        ListFooterItem(pagingItems)
                    }
                }

                is LoadState.NotLoading -> {
                    // Both conditions are needed. For example, reaching the end with 12 items adds
                    // no row, while reaching the end with 0 items shows the card.
                    if (loadItem.endOfPaginationReached && pagingItems.itemCount == 0) {
                        item(
                            span = {
                                GridItemSpan(maxLineSpan)
                            }
                        ) {
                            contentCardLambda()
                        }
                    }
                }
            }
        }
    }
}

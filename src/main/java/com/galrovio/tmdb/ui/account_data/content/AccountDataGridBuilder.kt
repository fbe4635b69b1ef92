/*
 * Fills a LazyGridScope with one paging list. First comes an optional full-width retry row for a
 * failed refresh, then one cell per item, then a footer picked from the append state. Kind selects
 * the movie or TV show lambdas from AccountDataContentLambdas, and those lambdas act on the same
 * pagingItems this builder counts.
 */
package com.galrovio.tmdb.ui.account_data.content

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

// Builds the grid: kind 0 for movies, any other kind for TV shows.
class AccountDataGridBuilder(
    private val pagingItems: LazyPagingItems<*>,
    private val onClick: (Int) -> Unit,
    private val onRemoveClick: com.galrovio.tmdb.ui.account_data.AccountDataRemoveClick,
    private val kind: Int
) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        when (kind) {
            0 -> {
                // The error row is added before the items, so it sits above any items already
                // loaded.
                if (pagingItems.loadState.refresh is LoadState.Error) {
                    p1.item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = movieLoadErrorItem(pagingItems)
                    )
                }

                // itemCount includes placeholders, which the item lambda draws as nothing.
                p1.items(
                    count = pagingItems.itemCount,
                    itemContent = movieItems(pagingItems, onClick, onRemoveClick)
                )

                // At most one footer is added. The movie spinner has no span, so it takes a single
                // column cell, unlike the TV show spinner.
                when (pagingItems.loadState.append) {
                    is LoadState.Loading -> p1.item(
                        content = progressIndicatorItem,
                    )

                    is LoadState.Error -> p1.item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = movieRetryItem(pagingItems)
                    )

                    is LoadState.NotLoading -> {
                        val notLoading = pagingItems.loadState.append as LoadState.NotLoading
                        // Example: a failed refresh with the end already reached and 0 items shows
                        // both the retry row and this title; with 3 items, only the retry row and
                        // three cells show.
                        if (notLoading.endOfPaginationReached && pagingItems.itemCount == 0) {
                            p1.item(
                                span = { GridItemSpan(maxLineSpan) },
                                content = movieEmptyTitleItem
                            )
                        }
                    }
                }
            }
            else -> {
                if (pagingItems.loadState.refresh is LoadState.Error) {
                    p1.item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = tvShowLoadErrorItem(pagingItems)
                    )
                }

                p1.items(
                    count = pagingItems.itemCount,
                    itemContent = tvShowItems(pagingItems, onClick, onRemoveClick)
                )

                // Mirrors the movie footer, except the loading spinner spans the full row.
                when (pagingItems.loadState.append) {
                    is LoadState.Loading -> p1.item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = tvShowProgressIndicatorItem
                    )

                    is LoadState.Error -> p1.item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = tvShowRetryItem(pagingItems)
                    )

                    is LoadState.NotLoading -> {
                        val notLoading = pagingItems.loadState.append as LoadState.NotLoading
                        if (notLoading.endOfPaginationReached && pagingItems.itemCount == 0) {
                            p1.item(
                                span = { GridItemSpan(maxLineSpan) },
                                content = tvShowEmptyTitleItem
                            )
                        }
                    }
                }

            }
        }

    }
}

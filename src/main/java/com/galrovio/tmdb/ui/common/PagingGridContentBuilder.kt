/*
 * Fills a paged lazy grid for one of three kinds of media from a LazyPagingItems source. Each call
 * emits, in order, an error item when the refresh has failed, one cell per item index, and at most
 * one footer picked from the append state. That footer is a loading indicator, an error footer
 * built with the paging items, or empty content once pagination has ended with nothing loaded. The
 * three branches share this sequence and differ only in the item and footer objects they pass.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

// kind: 0 tv shows, 1 movies, anything else people
class PagingGridContentBuilder(
    private val items: LazyPagingItems<Any>,
    private val onClick: (Any) -> Unit,
    private val kind: Int
) : Function1<LazyGridScope, Unit> {
    @Suppress("NAME_SHADOWING")
    override fun invoke(scope: LazyGridScope) {
        // Read once, so the refresh check and the footer choice see the same state.
        val state = items.loadState
        when (kind) {
            0 -> {
                val onClick = onClick
                val itemsRef = items
                // The refresh error item goes above the cells; any items still loaded are listed
                // after it.
                if (state.refresh is LoadState.Error) {
                    scope.item(span = coil.compose.c(28), content = TvShowsErrorItem(itemsRef))
                }
                // No key is given, so cells are identified by index position.
                scope.items(count = itemsRef.itemCount, itemContent = TvShowsItems(itemsRef, onClick))
                val append = state.append
                // The first matching case wins, so only one footer is added; NotLoading without
                // end of pagination, or with items present, adds none.
                when {
                    // Compared with == since Loading is a single object, while Error and
                    // NotLoading are matched by type.
                    append == LoadState.Loading -> {
                        scope.item(span = coil.compose.c(29), content = tvShowsLoadingFooter)
                    }
                    append is LoadState.Error -> {
                        scope.item(span = ComposableLambdaKey(0), content = TvShowsErrorFooter(itemsRef))
                    }
                    // For example, NotLoading with endOfPaginationReached true and itemCount 0
                    // shows the empty content; the same state with 20 items adds no footer.
                    append is LoadState.NotLoading && append.endOfPaginationReached && itemsRef.itemCount == 0 -> {
                        scope.item(span = ComposableLambdaKey(1), content = tvShowsEmptyContent)
                    }
                }
            }
            1 -> {
                val onClick = onClick
                val itemsRef = items
                if (state.refresh is LoadState.Error) {
                    scope.item(span = ComposableLambdaKey(2), content = MoviesErrorItem(itemsRef))
                }
                scope.items(count = itemsRef.itemCount, itemContent = MoviesItems(itemsRef, onClick))
                val append = state.append
                when {
                    append == LoadState.Loading -> {
                        scope.item(key = null, content = moviesLoadingFooter)
                    }
                    append is LoadState.Error -> {
                        scope.item(span = coil.compose.c(22), content = MoviesErrorFooter(itemsRef))
                    }
                    append is LoadState.NotLoading && append.endOfPaginationReached && itemsRef.itemCount == 0 -> {
                        scope.item(span = coil.compose.c(23), content = moviesEmptyContent)
                    }
                }
            }
            else -> {
                // Any kind other than 0 and 1 lands here.
                val onClick = onClick
                val itemsRef = items
                if (state.refresh is LoadState.Error) {
                    scope.item(span = coil.compose.c(24), content = PeopleErrorItem(itemsRef))
                }
                scope.items(count = itemsRef.itemCount, itemContent = PeopleItems(itemsRef, onClick))
                val append = state.append
                when {
                    append == LoadState.Loading -> {
                        scope.item(span = coil.compose.c(25), content = peopleLoadingFooter)
                    }
                    append is LoadState.Error -> {
                        scope.item(span = coil.compose.c(26), content = PeopleErrorFooter(itemsRef))
                    }
                    append is LoadState.NotLoading && append.endOfPaginationReached && itemsRef.itemCount == 0 -> {
                        scope.item(span = coil.compose.c(27), content = peopleEmptyContent)
                    }
                }
            }
        }
    }
}

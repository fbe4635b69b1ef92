/*
 * Shows a paged feed of account lists. The flow is collected into lazy paging items, and while the
 * initial refresh is loading only a full-screen spinner is drawn. Otherwise a LazyColumn shows, in
 * order: a centred retry button if the refresh failed, one details item per loaded list, and a
 * footer picked from the append state. That footer is a spinner, an error retry button, or an
 * empty card when paging has ended with no items. Tapping an item passes its converted id to
 * onClick.
 */
package com.galrovio.tmdb.ui.account_lists.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.accountDetailsItem
import com.galrovio.tmdb.ui.common.listFooterButton
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import kotlinx.coroutines.flow.Flow

@Composable
fun AccountListsContent(
    listsFlow: Flow<PagingData<AccountList>>,
    onClick: NavigationClickHandler
) {
    val lists = listsFlow.collectAsLazyPagingItems()

    // While refresh is Loading the LazyColumn is not composed at all, so any items already shown
    // are replaced by the spinner until the refresh settles.
    if (lists.loadState.refresh == LoadState.Loading) {
        CircularProgressIndicator(
            modifier = Modifier.fillMaxSize().padding(top = 4.dp)
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The row fills the parent's width and height so the retry button sits in the middle
            // of the viewport; the item loop below still runs after it.
            if (lists.loadState.refresh is LoadState.Error) {
                item {
                    Row(
                        modifier = Modifier.fillParentMaxWidth().fillParentMaxHeight(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        listFooterButton {
                            lists.retry()
                        }
                    }
                }
            }

            // Reading lists[index] lets the paging library see which positions are accessed and
            // load more; a null entry (not yet loaded) renders nothing for that index.
            items(lists.itemCount) { index ->
                lists[index]?.apply {
                    accountDetailsItem(
                        backdropPath = backdropPath,
                        title = name,
                        description = description,
                        updatedAt = updatedAt,
                        // A list without a public flag is shown as public
                        isPublic = `public` == null || `public` != 0,
                        itemCount = numberOfItems,
                        averageRating = averageRating,
                        revenue = revenue?.toLong(),
                        runtime = runtime,
                    ) {
                        // The id goes through intOrMinusOne before reaching onClick, so the
                        // handler always gets an Int.
                        val listId = id.intOrMinusOne()
                        onClick(listId)
                    }
                }
            }

            // The when covers all three LoadState kinds, so exactly one footer branch is chosen on
            // each composition.
            when (lists.loadState.append) {
                LoadState.Loading -> {
                    item(content = loadingItem)
                }

                is LoadState.Error -> {
                    item {
                        listFooterButton(stringResource(R.string.account_data_error_append)) {
                            lists.retry()
                        }
                    }
                }

                is LoadState.NotLoading -> {
                    // Both conditions must hold: if the end is reached with, say, 12 items, no
                    // footer is added; the empty card appears only when the end is reached with 0
                    // items.
                    if (lists.loadState.append.endOfPaginationReached) {
                        if (lists.itemCount == 0) {
                            item(content = emptyCard)
                        }
                    }
                }
            }
        }
    }
}

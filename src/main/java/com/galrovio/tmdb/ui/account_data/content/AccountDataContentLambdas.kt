/*
 * Supplies the cell content for the account data grid. Fixed lambdas cover the loading spinners
 * and empty-list titles, and factories that close over LazyPagingItems build the retry rows and
 * item cells. Movie and TV show variants mirror each other. The retry and item factories act on
 * the same paging instance the grid counts, so a retry re-requests that list's failed load and
 * each index maps to that list's element.
 */
package com.galrovio.tmdb.ui.account_data.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.account_data.AccountDataRemoveClick
import com.galrovio.tmdb.ui.account_list_details.content.AccountListItem
import com.galrovio.tmdb.ui.common.listFooterButton
import com.galrovio.tmdb.ui.utils.intOrMinusOne

/**
 * Fills the whole cell and centres the spinner both ways; the TV show variant below centres it
 * only horizontally.
 */
internal val progressIndicatorItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * The grid shows this only when appending has ended with endOfPaginationReached and the list holds
 * zero items.
 */
internal val movieEmptyTitleItem: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(16.dp),
        text = stringResource(id = R.string.account_data_screen_empty_movies),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * fillMaxWidth followed by wrapContentWidth stretches the slot across the cell, then shrinks the
 * spinner back to its own width, centred horizontally.
 */
internal val tvShowProgressIndicatorItem: @Composable LazyGridItemScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
    )
}

internal val tvShowEmptyTitleItem: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(16.dp),
        text = stringResource(id = R.string.account_data_screen_empty_tv_shows),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Full-width retry row for a failed first load of the movie grid.
 */
internal fun movieLoadErrorItem(pagingItems: LazyPagingItems<*>): @Composable LazyGridItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // retry re-requests whatever load failed; no text is passed, so the button takes
        // listFooterButton's default for that parameter.
        listFooterButton(onClick = { pagingItems.retry() })
    }
}

/**
 * One movie cell per index; a placeholder not yet loaded draws nothing.
 */
internal fun movieItems(
    pagingItems: LazyPagingItems<*>,
    onClick: (Int) -> Unit,
    onRemoveClick: AccountDataRemoveClick
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    (pagingItems[index] as MovieListResult?)?.let { item ->
        AccountListItem(
            modifier = null,
            result = item,
            onListItemClick = { onClick(item.id.intOrMinusOne()) },
            onRemoveItem = { _, _ -> onRemoveClick(item.id.intOrMinusOne()) }
        )
    }
}

/**
 * Retry footer for a failed page append of the movie grid.
 */
internal fun movieRetryItem(pagingItems: LazyPagingItems<*>): @Composable LazyGridItemScope.() -> Unit = {
    listFooterButton(
        stringResource(id = R.string.action_retry),
        onClick = { pagingItems.retry() }
    )
}

/**
 * Same full-width retry row as movieLoadErrorItem, used for a failed first load of the TV show
 * grid.
 */
internal fun tvShowLoadErrorItem(pagingItems: LazyPagingItems<*>): @Composable LazyGridItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        listFooterButton(onClick = { pagingItems.retry() })
    }
}

/**
 * pagingItems[index] returns null for a placeholder not yet loaded, and then nothing is drawn. A
 * loaded element that is not a TvShowListResult makes the cast throw. Reading by index also tells
 * paging which position is in use, so it can fetch further pages.
 */
internal fun tvShowItems(
    pagingItems: LazyPagingItems<*>,
    onClick: (Int) -> Unit,
    onRemoveClick: AccountDataRemoveClick
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    (pagingItems[index] as TvShowListResult?)?.let { item ->
        AccountListItem(
            modifier = null,
            result = item,
            onListItemClick = { onClick(item.id.intOrMinusOne()) },
            onRemoveItem = { _, _ -> onRemoveClick(item.id.intOrMinusOne()) }
        )
    }
}

/**
 * Unlike movieRetryItem, no text is passed, so listFooterButton's default text applies.
 */
internal fun tvShowRetryItem(pagingItems: LazyPagingItems<*>): @Composable LazyGridItemScope.() -> Unit = {
    listFooterButton(onClick = { pagingItems.retry() })
}

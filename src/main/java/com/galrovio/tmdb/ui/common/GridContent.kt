/*
 * Shows paged movies, TV shows and people as adaptive Compose grids driven by Paging load states.
 * The two Flow wrappers turn a Flow<PagingData> into LazyPagingItems and pass it to
 * moviesGridContent or tvShowsGridContent. peopleGridContent collects its own flow. Each grid
 * replaces itself with a spinner while refresh is Loading. Otherwise it lays out items and adds
 * full-width listFooterButton rows that call retry on refresh or append errors.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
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
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import kotlinx.coroutines.flow.Flow

@Composable
fun listFooterButton(
    text: String = stringResource(R.string.refresh_button_text),
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The button label is always the refresh string, so only the message above it changes with
        // text. With the default text, both read the same.
        Button(
            modifier = Modifier.padding(top = 8.dp),
            onClick = onClick,
        ) {
            Text(stringResource(R.string.refresh_button_text))
        }
    }
}

/**
 * collectAsLazyPagingItems must run during composition, so the flow is collected here and the
 * collected items live as long as this call site.
 */
@Composable
fun moviesGridContentFlow(
    items: Flow<PagingData<MovieListResult>>,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onMovieClick: (Int) -> Unit,
) {
    moviesGridContent(
        items = items.collectAsLazyPagingItems(),
        contentPadding = contentPadding,
        onItemClick = onMovieClick,
    )
}

/**
 * Same wrapper as for movies; the click callback is passed on unchanged.
 */
@Composable
fun tvShowsGridContentFlow(
    items: Flow<PagingData<TvShowListResult>>,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onItemClick: (Int) -> Unit,
) {
    tvShowsGridContent(
        items = items.collectAsLazyPagingItems(),
        contentPadding = contentPadding,
        onItemClick = onItemClick,
    )
}

/**
 * Unlike the movie and TV grids, this one collects the flow itself, always uses 8.dp padding, and
 * shows an append spinner.
 */
@Composable
fun peopleGridContent(
    items: Flow<PagingData<PeopleListResult>>,
    onPersonClick: (Int) -> Unit,
) {
    val pagingItems = items.collectAsLazyPagingItems()
    // While refresh is Loading, the whole grid leaves composition. Its default remembered grid
    // state, and so its scroll position, is created again when loading ends.
    if (pagingItems.loadState.refresh == LoadState.Loading) {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
    } else {
        // Adaptive fits as many columns as possible, each at least itemWidthSmall wide, counting
        // the 8.dp spacing. For example, 344.dp of width with a 100.dp minimum gives (344 + 8) /
        // (100 + 8) = 3.26, so 3 columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(itemWidthSmall),
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A refresh error adds a retry row above any items. The span of maxLineSpan makes it
            // take the whole row instead of one cell.
            if (pagingItems.loadState.refresh is LoadState.Error) {
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        listFooterButton {
                            pagingItems.retry()
                        }
                    }
                }
            }
            // Reading pagingItems[index] tells the pager which positions are in use, and that is
            // what starts append loads near the end. A null entry is a placeholder not yet loaded,
            // and nothing is drawn for it.
            items(
                count = pagingItems.itemCount,
            ) { index ->
                val listItem = pagingItems[index]
                if (listItem != null) {
                    PeopleItem(
                        name = listItem.name.orEmpty(),
                        profilePath = listItem.profilePath,
                        description = listItem.knownFor?.joinToString(", ") {
                            // Each knownFor entry becomes a movie title or a show name, and any
                            // other type gives "". For example, [movie "A", show "B"] gives "A,
                            // B", and [movie "A", other] gives "A, " with a trailing separator. A
                            // null knownFor gives "".
                            when (it) {
                                is MovieListResult -> it.title.orEmpty()
                                is TvShowListResult -> it.name.orEmpty()
                                else -> ""
                            }
                        }.orEmpty(),
                        onClick = {
                            onPersonClick(listItem.id.intOrMinusOne())
                        }
                    )
                }
            }
            // This item has no span, so it takes a single grid cell. The spinner is centred in
            // that cell, not across the row.
            if (pagingItems.loadState.append == LoadState.Loading) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                        )
                    }
                }
            }

            // Placed after the items, so an append failure shows the retry row at the end of the
            // loaded list.
            if (pagingItems.loadState.append is LoadState.Error) {
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    listFooterButton {
                        pagingItems.retry()
                    }
                }
            }
        }
    }
}

/**
 * Takes items the caller has already collected, so the caller sets the padding. There is no append
 * spinner here.
 */
@Composable
fun moviesGridContent(
    items: LazyPagingItems<MovieListResult>,
    contentPadding: PaddingValues,
    onItemClick: (Int) -> Unit,
) {
    // Same refresh handling as the people grid: a full-width spinner in place of the grid, so
    // earlier items are hidden during a refresh.
    if (items.loadState.refresh == LoadState.Loading) {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
    } else {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(itemWidthSmall),
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (items.loadState.refresh is LoadState.Error) {
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The method reference passes retry itself, so a click re-runs whichever
                        // load failed.
                        listFooterButton(
                            onClick = items::retry,
                        )
                    }
                }
            }
            items(
                count = items.itemCount,
            ) { index ->
                val listItem = items[index]
                if (listItem != null) {
                    // The whole item and the click callback go to ListItem unchanged, so the grid
                    // does no id conversion here, unlike the people grid.
                    ListItem(
                        item = listItem,
                        onClick = onItemClick
                    )
                }
            }
            // This is the only footer that passes its own message, a movie-specific error text
            // instead of the default refresh text.
            if (items.loadState.append is LoadState.Error) {
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    listFooterButton(
                        text = stringResource(R.string.movies_load_error_messaage),
                        onClick = items::retry,
                    )
                }
            }
        }
    }
}

/**
 * The same structure as moviesGridContent, but the append-error footer keeps the default text.
 */
@Composable
fun tvShowsGridContent(
    items: LazyPagingItems<TvShowListResult>,
    contentPadding: PaddingValues,
    onItemClick: (Int) -> Unit,
) {
    if (items.loadState.refresh == LoadState.Loading) {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
    } else {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(itemWidthSmall),
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (items.loadState.refresh is LoadState.Error) {
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        listFooterButton(
                            onClick = items::retry,
                        )
                    }
                }
            }
            // Null placeholders are skipped in the same way as in the other grids, so unloaded
            // positions draw nothing.
            items(
                count = items.itemCount,
            ) { index ->
                val listItem = items[index]
                if (listItem != null) {
                    ListItem(
                        item = listItem,
                        onClick = onItemClick
                    )
                }
            }
            // Without a loading check on append, the list only shows this retry row when an append
            // fails. Nothing marks an append that is still in progress.
            if (items.loadState.append is LoadState.Error) {
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    listFooterButton(
                        onClick = items::retry,
                    )
                }
            }
        }
    }
}

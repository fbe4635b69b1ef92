/*
 * Shows an account's saved movies and TV shows as two paged grids under a tab row. The two paging
 * flows are turned into lazy item lists, and a saved tab index picks which grid is shown, with a
 * crossfade on switch. Each grid shows a spinner while its first load is running, then builds its
 * cells through AccountDataGridBuilder. The grid builder and NavigationClickHandler get the same 0
 * or 1 index as the tab, so each side is handled as its own content type.
 */
package com.galrovio.tmdb.ui.account_data.content

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.account_data.AccountDataRemoveClick
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

@Composable
fun AccountDataContent(
    navController: NavController,
    moviesFlow: Flow<PagingData<MovieListResult>>,
    tvShowsFlow: Flow<PagingData<TvShowListResult>>,
    movieCallback: AccountDataRemoveClick,
    tvShowCallback: AccountDataRemoveClick
) {
    // Nothing to show while both sources are still empty placeholders
    if (moviesFlow == emptyFlow<PagingData<MovieListResult>>() &&
        tvShowsFlow == emptyFlow<PagingData<TvShowListResult>>()
    ) return
    // Both flows are collected here, outside the Crossfade, so switching tabs keeps each list's
    // loaded pages and does not restart collection.
    val movieItems = moviesFlow.collectAsLazyPagingItems()
    val tvShowItems = tvShowsFlow.collectAsLazyPagingItems()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // rememberSaveable keeps the selected tab across recomposition and configuration changes;
        // it starts at 0, the first tab.
        val state = rememberSaveable { mutableIntStateOf(0) }
        // TabRow and Crossfade get the same state object, so the tab selection decides which grid
        // is drawn.
        TabRow(
            items = persistentListOf(R.string.account_data_movies, R.string.account_data_tv_shows),
            selectedTab = state
        )
        // Crossfade keys on the integer alone; any value other than 0 or 1 matches no branch of
        // the when and draws nothing.
        Crossfade(
            targetState = state.intValue,
            label = "data"
        ) { tab ->
            when (tab) {
                // Tab 0 matches the first string in the TabRow list, so movies show on the first
                // tab and TV shows on the second.
                0 -> AccountDataMovieItems(
                    movieItems,
                    movieCallback,
                    NavigationClickHandler(0, navController)
                )
                1 -> AccountDataTvShowItems(
                    tvShowItems,
                    tvShowCallback,
                    NavigationClickHandler(1, navController)
                )
            }
        }
    }
}

@Composable
fun AccountDataMovieItems(
    items: LazyPagingItems<MovieListResult>,
    movieCallback: AccountDataRemoveClick,
    clickHandler: NavigationClickHandler
) {
    // Only the refresh state is checked, so the spinner covers the first load; on an error or an
    // empty result the grid is still shown.
    if (items.loadState.refresh == LoadState.Loading) {
        CircularProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
    } else {
        // Adaptive columns fit as many cells across as the width allows, each at least
        // itemWidthSmall wide.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = itemWidthSmall),
            contentPadding = PaddingValues(8.dp),
            content = AccountDataGridBuilder(items, clickHandler, movieCallback, 0)
        )
    }
}

@Composable
fun AccountDataTvShowItems(
    items: LazyPagingItems<TvShowListResult>,
    tvShowCallback: AccountDataRemoveClick,
    clickHandler: NavigationClickHandler
) {
    // Same logic as the movie grid, with index 1 for the TV-show builder.
    if (items.loadState.refresh == LoadState.Loading) {
        CircularProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
    } else {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = itemWidthSmall),
            contentPadding = PaddingValues(8.dp),
            content = AccountDataGridBuilder(items, clickHandler, tvShowCallback, 1)
        )
    }
}

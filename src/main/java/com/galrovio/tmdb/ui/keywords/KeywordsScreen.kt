/*
 * Shows the movies and TV shows tagged with one keyword in two tabs, each a paged grid with its
 * own sort selector in the top bar. The composable reads the view model's state and branches on
 * it: Idle sends Init with the keyword id, Loading shows a spinner, Success shows the tabs and
 * Error shows a dialog that leaves the screen. The selected tab and two visibility flags are
 * saveable state, written by the body and read by the top bar's actions. Sort choices go back to
 * the view model through SortChangeCallback, tagged with the tab's mode.
 */
package com.galrovio.tmdb.ui.keywords

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.SortAction
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.common.moviesGridContent
import com.galrovio.tmdb.ui.common.tvShowsGridContent
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import kotlinx.collections.immutable.persistentListOf

@Composable
fun KeywordsScreen(
    navController: NavController,
    viewModel: KeywordsScreenViewModel = hiltViewModel(),
    keywordId: Int,
    title: String,
) {
    // All state reads, the Init action and both sort callbacks use this instance.
    val keywordsViewModel = hiltViewModel<KeywordsScreenViewModel>()
    // Reading value here recomposes the screen whenever uiState emits, and collection pauses while
    // the lifecycle is below STARTED.
    val state = keywordsViewModel.uiState.collectAsStateWithLifecycle().value
    // The value 0 means the movies tab and 1 the TV shows tab. TabRow writes it through
    // selectedTab, and rememberSaveable keeps it across configuration changes.
    val tabIndex = rememberSaveable { mutableIntStateOf(0) }
    // These flags start false, so no sort action appears until the Success branch has counted the
    // loaded items.
    val firstTabVisible = rememberSaveable { mutableStateOf(false) }
    val secondTabVisible = rememberSaveable { mutableStateOf(false) }
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(
                navController = navController,
                title = {
                    if (title.isNotBlank()) {
                        // The title is drawn only when it is not blank and is cut with an ellipsis
                        // after two lines.
                        Text(
                            text = title,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                },
                actions = {
                    if (state is KeywordsScreenState.Success) {
                        // Only the flag of the selected tab counts. For example, on tab 1 with 3
                        // TV shows and 20 movies loaded, the action stays hidden.
                        AnimatedVisibility(
                            visible = (tabIndex.intValue == 0 && firstTabVisible.value)
                                    || (tabIndex.intValue == 1 && secondTabVisible.value),
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // The movie tab offers release date, while the TV tab offers first air
                            // date. Each tab shows its own stored option and order from the state.
                            if (tabIndex.intValue == 0) {
                                SortAction(
                                    sortOptions = persistentListOf(
                                        SortOption.POPULARITY,
                                        SortOption.VOTE_AVERAGE,
                                        SortOption.RELEASE_DATE
                                    ),
                                    option = state.movieSortOption,
                                    order = state.movieSortOrder,
                                    onSelected = SortChangeCallback(
                                        viewModel = keywordsViewModel,
                                        sortMode = 0
                                    )
                                )
                            } else {
                                SortAction(
                                    sortOptions = persistentListOf(
                                        SortOption.POPULARITY,
                                        SortOption.VOTE_AVERAGE,
                                        SortOption.FIRST_AIR_DATE
                                    ),
                                    option = state.tvShowSortOption,
                                    order = state.tvShowSortOrder,
                                    onSelected = SortChangeCallback(
                                        viewModel = keywordsViewModel,
                                        sortMode = 1
                                    )
                                )
                            }
                        }
                    }
                }
            )
        }) { innerPaddings ->
        Column(
            modifier = Modifier.padding(innerPaddings),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (state) {
                KeywordsScreenState.Idle -> {
                    // The key is Unit, so the effect does not relaunch on recomposition while the
                    // state stays Idle. It fires again only if Idle leaves composition and later
                    // returns.
                    LaunchedEffect(Unit) {
                        keywordsViewModel.onAction(KeywordsScreenAction.Init(keywordId = keywordId))
                    }
                }

                // The indicator is given the full width of the column.
                KeywordsScreenState.Loading -> CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                is KeywordsScreenState.Success -> {
                    // Both collections are created here, outside the Crossfade, so switching tabs
                    // keeps each list's loaded items.
                    val moviesPagingItems = state.moviesFlow.collectAsLazyPagingItems()
                    val tvShowsPagingItems = state.tvShowsFlow.collectAsLazyPagingItems()
                    // Sort actions are only offered once a tab has more than five items
                    firstTabVisible.value = moviesPagingItems.itemCount > 5
                    // The count covers only the items loaded so far. With 5 shows the flag is
                    // false, and it turns true once a sixth arrives.
                    secondTabVisible.value = tvShowsPagingItems.itemCount > 5
                    // TabRow receives the saveable state itself, so a tap changes tabIndex, which
                    // drives both the Crossfade and the sort action.
                    TabRow(
                        items = persistentListOf(
                            R.string.label_movies,
                            R.string.label_tv_shows
                        ), selectedTab = tabIndex
                    )
                    // The Crossfade is keyed on the tab index, so changing tabs fades between the
                    // movie grid and the TV grid. Item clicks navigate to the matching details
                    // screen.
                    Crossfade(targetState = tabIndex.intValue, label = "selection") { index ->
                        if (index == 0) {
                            moviesGridContent(
                                items = moviesPagingItems,
                                contentPadding = PaddingValues(4.dp),
                                onItemClick = { navController.navigateTo(Screen.MovieDetails(it)) })
                        } else {
                            tvShowsGridContent(
                                items = tvShowsPagingItems,
                                contentPadding = PaddingValues(4.dp),
                                onItemClick = { navController.navigateTo(Screen.TvShowDetails(it)) })
                        }
                    }
                }

                KeywordsScreenState.Error -> {
                    // Dismissing the dialog pops the back stack, which leaves the screen instead
                    // of retrying.
                    ErrorAlertDialog { navController.popBackStack() }
                }
            }
        }
    }
}

/*
 * Builds the search tab of the app as two sub-tabs, a free-text search and a lookup by id, both
 * driven by one SearchScreenViewModel. SearchScreen keeps the selected sub-tab and hands the same
 * view model and NavController to SimpleSearch or FindById. Each of these reads its own observable
 * UI state from the view model and sends user input back through onAction or the action handlers.
 * Each shows a spinner while loading, result sections when loaded, and an error dialog that leaves
 * the screen on dismiss. ExpandableContentCard is a collapsible card with an optional count chip
 * and "view all" button.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.common.TagChip
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdItem
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdMoviesContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdPeopleContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowEpisodesContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowSeasonsContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowsContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchItem
import com.galrovio.tmdb.ui.main.search.content.search.SearchCollectionsContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchCompaniesContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchKeywordsContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchMoviesContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchPeopleContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchTvShowsContent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Entry composable; the view model comes from Hilt by default, so SimpleSearch and FindById share
 * one instance and its state.
 */
@Composable
fun SearchScreen(
    navController: NavController,
    viewModel: SearchScreenViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The banner is the first child of the column, so it stays above the tab row on both
        // sub-tabs.
        showAdBanner(type = AdBannerType.MAIN_SEARCH)
        // rememberSaveable keeps the selected sub-tab across configuration changes; it starts at
        // 0, the simple search.
        val index = rememberSaveable {
            mutableIntStateOf(0)
        }
        // The titles are listed in the same order as the branches below: position 0 is the simple
        // search and position 1 is find-by. TabRow gets the same state holder the body reads.
        TabRow(
            items = persistentListOf(
                R.string.title_simple_search,
                R.string.title_find_by
            ),
            selectedTab = index
        )
        // The lambda reads intValue on the holder, so changing the selected tab recomposes this
        // body with the other screen.
        Crossfade(
            targetState = index,
            label = "search"
        ) { tabIndex ->
            when (tabIndex.intValue) {
                // Any index other than 0 or 1 matches no branch and leaves the body empty.
                0 -> SimpleSearch(
                    viewModel = viewModel,
                    navController = navController
                )
                1 -> FindById(
                    viewModel = viewModel,
                    navController = navController
                )
            }
        }
    }
}

@Composable
fun SimpleSearch(
    navController: NavController,
    viewModel: SearchScreenViewModel
) {
    // Reading through the delegate subscribes this composable to searchUiState, so each new state
    // from the view model recomposes the screen.
    val uiState by viewModel.searchUiState
    Column(modifier = Modifier.fillMaxSize()) {
        // Only the Success and Error states are handled here; Success carries both the query text
        // and the loading flag, so the search field stays visible while results load.
        when (val state = uiState) {
            is SearchScreenState.Success -> {
                // The query shown is state.currentSearch, and onSearch captures that value from
                // the latest composition, so submitting sends whatever text the state currently
                // holds.
                SearchItem(
                    modifier = Modifier.padding(8.dp),
                    query = state.currentSearch,
                    onQueryChange = SearchScreenActionHandler(viewModel, 0),
                    onSearch = {
                        viewModel.onAction(SearchScreenAction.OnSearch(state.currentSearch))
                    }
                )
                // Switches between a full-width spinner and the result list whenever state.loading
                // flips, fading between the two.
                Crossfade(
                    targetState = state.loading,
                    label = "content"
                ) { isLoading ->
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                    } else {
                        // The result sections sit in one scrolling column; the scroll state is
                        // remembered inside the non-loading branch of the Crossfade.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Each section gets a "view all" action and an item click action;
                            // both open Screen routes, the "view all" one with the last submitted
                            // query.
                            SearchMoviesContent(
                                state.movies,
                                SearchMoreClickHandler(navController, viewModel, 0),
                                NavigationClickHandler(26, navController)
                            )
                            // Each section gets its own list from the state, its own
                            // SearchMoreClickHandler index and its own NavigationClickHandler
                            // number; the pairing must stay as written so each section opens its
                            // own targets.
                            SearchTvShowsContent(
                                state.tvShows,
                                SearchMoreClickHandler(navController, viewModel, 3),
                                NavigationClickHandler(27, navController)
                            )
                            SearchPeopleContent(
                                state.people,
                                SearchMoreClickHandler(navController, viewModel, 4),
                                NavigationClickHandler(28, navController)
                            )
                            SearchCompaniesContent(
                                state.companies,
                                SearchMoreClickHandler(navController, viewModel, 5),
                                NavigationClickHandler(29, navController)
                            )
                            SearchCollectionsContent(
                                state.collections,
                                SearchMoreClickHandler(navController, viewModel, 1),
                                NavigationClickHandler(24, navController)
                            )
                            SearchKeywordsContent(
                                state.keywords,
                                SearchMoreClickHandler(navController, viewModel, 2),
                                NavigationClickHandler(25, navController)
                            )
                        }
                    }
                }
            }
            // On error, a dialog is shown instead of the search field, and dismissing it pops this
            // screen off the navigation stack.
            SearchScreenState.Error -> {
                ErrorAlertDialog {
                    navController.navigateUp()
                }
            }
        }
    }
}

@Composable
fun FindById(
    navController: NavController,
    viewModel: SearchScreenViewModel
) {
    // findByIdUiState is read through .value inside composition, which subscribes this composable
    // to its changes just as the delegate does in SimpleSearch.
    val uiState = viewModel.findByIdUiState
    Column(modifier = Modifier.fillMaxSize()) {
        // In the Success state, the id field and the source picker both stay visible while
        // loading.
        when (val state = uiState.value) {
            is FindByIdScreenState.Success -> {
                // Id text and source selection go to the view model through separate action
                // handlers; onSearch sends OnFind with no argument, so the lookup uses the id and
                // source the view model already holds.
                FindByIdItem(
                    modifier = Modifier.padding(8.dp),
                    onQueryChange = SearchScreenActionHandler(viewModel, 1),
                    query = state.selectedId,
                    onSourceChange = SearchScreenActionHandler(viewModel, 2),
                    source = state.selectedSource,
                    onSearch = {
                        viewModel.onAction(SearchScreenAction.OnFind)
                    }
                )
                // Same spinner/results switch as the simple search, keyed on this state's own
                // loading flag.
                Crossfade(
                    targetState = state.loading,
                    label = "content"
                ) { isLoading ->
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                    } else {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // A null response, or a null result list inside it, skips that
                            // section; a non-null empty list is still passed on to its content
                            // composable.
                            val movies = state.response?.movieResults
                            if (movies != null) {
                                // toPersistentList turns each result list into an immutable list
                                // before it is passed to the content composable.
                                FindByIdMoviesContent(movies.toPersistentList(), NavigationClickHandler(19, navController))
                            }
                            val tvShows = state.response?.tvShowResults
                            if (tvShows != null) {
                                FindByIdTvShowsContent(tvShows.toPersistentList(), NavigationClickHandler(20, navController))
                            }
                            val tvSeasons = state.response?.tvSeasonResults
                            if (tvSeasons != null) {
                                // Season results carry the parent show id, which the season route
                                // takes with the season number.
                                FindByIdTvShowSeasonsContent(tvSeasons.toPersistentList(), NavigationClickHandler(21, navController))
                            }
                            val tvEpisodes = state.response?.tvEpisodeResults
                            if (tvEpisodes != null) {
                                // The episode route takes show, season and episode number.
                                FindByIdTvShowEpisodesContent(tvEpisodes.toPersistentList(), NavigationClickHandler(22, navController))
                            }
                            // People come last, after all title-type result groups.
                            val people = state.response?.personResults
                            if (people != null) {
                                FindByIdPeopleContent(people.toPersistentList(), NavigationClickHandler(23, navController))
                            }
                        }
                    }
                }
            }
            // Error handling matches SimpleSearch: the dialog's dismiss navigates up.
            FindByIdScreenState.Error -> {
                ErrorAlertDialog(
                    onDismiss = {
                        navController.navigateUp()
                    }
                )
            }
        }
    }
}

/**
 * The open/closed state lives inside the card, and the expanded parameter only decides whether the
 * "view all" button may appear once the card is open.
 */
@Composable
fun ExpandableContentCard(
    title: String,
    count: Int,
    expanded: Boolean = false,
    onMoreClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The card always starts collapsed, whatever is passed as expanded; rememberSaveable keeps the
    // open state across configuration changes.
    val expandedState = rememberSaveable { mutableStateOf(false) }
    // animateContentSize animates the height change when the body below appears or disappears.
    ContentCard(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(8.dp),
    ) {
        // The whole header row toggles the card, so tapping the title, chip or arrow opens or
        // closes it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expandedState.value = !expandedState.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title group take the remaining width and pushes the "view all"
            // button to the row's end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                // A negative count hides the chip; zero still shows "0".
                if (count >= 0) {
                    TagChip(
                        text = count.toString(),
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                }
                // The arrow points up while open and down while closed, following the same saved
                // state as the body.
                Icon(
                    imageVector = if (expandedState.value) {
                        Icons.Rounded.ExpandLess
                    } else {
                        Icons.Rounded.ExpandMore
                    },
                    contentDescription = null
                )
            }
            // The button shows only when the card is open and the caller passed expanded = true;
            // for example, expanded = false never shows it.
            AnimatedVisibility(
                visible = expandedState.value && expanded,
                modifier = Modifier.padding(end = 8.dp)
            ) {
                // With onMoreClick left null, the button can still appear but tapping it does
                // nothing.
                TextButton(
                    onClick = {
                        onMoreClick?.invoke()
                    }
                ) {
                    Text(text = stringResource(id = R.string.btn_view_all))
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowForward,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
        // The body is composed only while the card is open, so content() is not composed while the
        // card is closed.
        AnimatedVisibility(visible = expandedState.value) {
            Column {
                content()
            }
        }
    }
}

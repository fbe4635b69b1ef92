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
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.SimpleAdBanner
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.common.TagChip
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdMoviesContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdPeopleContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowEpisodesContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowSeasonsContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowsContent
import com.galrovio.tmdb.ui.main.search.content.search.Search
import com.galrovio.tmdb.ui.main.search.content.search.SearchCollectionsContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchCompaniesContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchKeywordsContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchMoviesContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchPeopleContent
import com.galrovio.tmdb.ui.main.search.content.search.SearchTvShowsContent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun SearchScreen(
    navController: NavController,
    viewModel: SearchScreenViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        SimpleAdBanner(type = AdBannerType.MAIN_SEARCH)
        // The selected tab index is saveable, so the chosen tab survives configuration changes.
        // Index 0 is simple search and 1 is find-by-id, matching the order of the tabs list below.
        val index = rememberSaveable {
            mutableIntStateOf(0)
        }
        TabRow(
            tabs = persistentListOf(
                R.string.title_simple_search,
                R.string.title_find_by
            ),
            state = index
        )
        // Crossfade is keyed on the state holder object, not on its int value. The lambda reads
        // intValue, so the tab's content switches on recomposition, but the fade itself may not
        // run on a tab change.
        Crossfade(
            targetState = index,
            label = "search"
        ) { tabIndex ->
            when (tabIndex.intValue) {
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
    // Delegating with "by" makes this composable recompose whenever the view model replaces
    // searchUiState.
    val uiState by viewModel.searchUiState
    Column(modifier = Modifier.fillMaxSize()) {
        when (val state = uiState) {
            is SearchScreenState.Success -> {
                Search(
                    modifier = Modifier.padding(8.dp),
                    query = state.query,
                    onQueryChanged = viewModel::changeSearch,
                    onSearchClick = {
                        viewModel.loadSearchAll(state.query)
                    }
                )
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
                            // Each section gets a "view all" action and an item click action
                            SearchMoviesContent(
                                state.movies,
                                {
                                    // The query is appended as a raw path segment. A query
                                    // containing "/" or other reserved characters changes the
                                    // route that is matched.
                                    navController.navigate(Routes.SearchFlow.MOVIES + "/${viewModel.searchQuery}")
                                },
                                { movieId ->
                                    navController.navigate(Routes.MovieFlow.PATH + "/$movieId")
                                }
                            )
                            SearchTvShowsContent(
                                state.tvShows,
                                {
                                    navController.navigate(Routes.SearchFlow.TV_SHOWS + "/${viewModel.searchQuery}")
                                },
                                { tvShowId ->
                                    navController.navigate(Routes.TvShowFlow.PATH + "/$tvShowId")
                                }
                            )
                            SearchPeopleContent(
                                state.people,
                                {
                                    navController.navigate(Routes.SearchFlow.PEOPLE + "/${viewModel.searchQuery}")
                                },
                                { personId ->
                                    navController.navigate(Routes.PersonFlow.PATH + "/$personId")
                                }
                            )
                            SearchCompaniesContent(
                                state.companies,
                                {
                                    navController.navigate(Routes.SearchFlow.COMPANIES + "/${viewModel.searchQuery}")
                                },
                                { companyId ->
                                    navController.navigate(Routes.CompanyFlow.PATH + "/$companyId")
                                }
                            )
                            SearchCollectionsContent(
                                state.collections,
                                {
                                    navController.navigate(Routes.SearchFlow.COLLECTIONS + "/${viewModel.searchQuery}")
                                },
                                { collectionId ->
                                    navController.navigate(Routes.CollectionFlow.PATH + "/$collectionId")
                                }
                            )
                            SearchKeywordsContent(
                                state.keywords,
                                {
                                    navController.navigate(Routes.SearchFlow.KEYWORDS + "/${viewModel.searchQuery}")
                                },
                                { keywordId ->
                                    navController.navigate(Routes.KeywordFlow.PATH + "/$keywordId")
                                }
                            )
                        }
                    }
                }
            }
            SearchScreenState.Error -> {
                // On error the dialog's only action leaves the screen, so the search tab cannot be
                // retried in place.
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
    // This reads .value inside the composable, which still subscribes to changes, like the
    // delegated read in SimpleSearch.
    val uiState = viewModel.findByIdUiState
    Column(modifier = Modifier.fillMaxSize()) {
        when (val state = uiState.value) {
            is FindByIdScreenState.Success -> {
                FindByIdContent(
                    modifier = Modifier.padding(8.dp),
                    onIdChanged = viewModel::changeFindById,
                    selectedId = state.selectedId,
                    onIdSelected = viewModel::changeFindBySource,
                    selectedSource = state.selectedSource,
                    onSearchClick = {
                        viewModel.loadFindById()
                    }
                )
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
                            // A null response, for example before any lookup, makes every section
                            // below skip. An empty list still renders its section.
                            val movies = state.response?.movieResults
                            if (movies != null) {
                                FindByIdMoviesContent(movies.toPersistentList()) {
                                    navController.navigate(Routes.MovieFlow.PATH + "/$it")
                                }
                            }
                            val tvShows = state.response?.tvShowResults
                            if (tvShows != null) {
                                FindByIdTvShowsContent(tvShows.toPersistentList()) {
                                    navController.navigate(Routes.TvShowFlow.PATH + "/$it")
                                }
                            }
                            val tvSeasons = state.response?.tvSeasonResults
                            if (tvSeasons != null) {
                                // Season results carry the parent show id. The route is built as
                                // show path, then the SEASON segment, then the season number. For
                                // example, show 1399 season 2 gives PATH/1399 + SEASON/2.
                                FindByIdTvShowSeasonsContent(tvSeasons.toPersistentList()) { tvShowId: Int, seasonNumber: Int ->
                                    navController.navigate(Routes.TvShowFlow.PATH + "/$tvShowId" + Routes.TvShowFlow.SEASON + "/$seasonNumber")
                                }
                            }
                            val tvEpisodes = state.response?.tvEpisodeResults
                            if (tvEpisodes != null) {
                                // Episode routes extend the season route with the EPISODE segment
                                // and episode number, in show, season, episode order.
                                FindByIdTvShowEpisodesContent(tvEpisodes.toPersistentList()) { tvShowId: Int, seasonNumber: Int, episodeNumber: Int ->
                                    navController.navigate(Routes.TvShowFlow.PATH + "/$tvShowId" + Routes.TvShowFlow.SEASON + "/$seasonNumber" + Routes.TvShowFlow.EPISODE + "/$episodeNumber")
                                }
                            }
                            val people = state.response?.personResults
                            if (people != null) {
                                FindByIdPeopleContent(people.toPersistentList()) {
                                    navController.navigate(Routes.PersonFlow.PATH + "/$it")
                                }
                            }
                        }
                    }
                }
            }
            FindByIdScreenState.Error -> {
                ErrorAlertDialog(
                    action = {
                        navController.navigateUp()
                    }
                )
            }
        }
    }
}

@Composable
fun ExpandableContentCard(
    title: String,
    count: Int,
    expanded: Boolean = false,
    expandButtonAction: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // Expansion starts collapsed on every new card and survives rotation and process death through
    // rememberSaveable. The expanded parameter does not seed this state; it only gates the "view
    // all" button.
    val expandedState = rememberSaveable { mutableStateOf(false) }
    ContentCard(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expandedState.value = !expandedState.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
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
                // A negative count hides the chip, so callers can pass -1 to show a title without
                // a number. Zero is still shown as "0".
                if (count >= 0) {
                    TagChip(
                        value = count.toString(),
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                }
                Icon(
                    imageVector = if (expandedState.value) {
                        Icons.Rounded.ExpandLess
                    } else {
                        Icons.Rounded.ExpandMore
                    },
                    contentDescription = null
                )
            }
            AnimatedVisibility(
                visible = expandedState.value && expanded,
                modifier = Modifier.padding(end = 8.dp)
            ) {
                TextButton(
                    onClick = {
                        expandButtonAction()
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
        // Content is composed only while the card is expanded. A collapsed card does not build its
        // items at all.
        AnimatedVisibility(visible = expandedState.value) {
            Column {
                content()
            }
        }
    }
}

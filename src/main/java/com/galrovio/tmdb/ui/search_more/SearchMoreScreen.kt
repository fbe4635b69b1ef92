/*
 * Shows the full paged results of one search category for a query, under a top bar titled with
 * that query. The screen reads the view model's uiState and switches on it. While Idle it sends an
 * Init action carrying query and type, and while Loading it shows a spinner. On Success it renders
 * the paged list that matches type, and on Error it shows a dialog whose dismissal leaves the
 * screen. The type argument, not the state, decides which Success flow is read.
 */
package com.galrovio.tmdb.ui.search_more

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.moviesGridContentFlow
import com.galrovio.tmdb.ui.common.peopleGridContent
import com.galrovio.tmdb.ui.common.tvShowsGridContentFlow
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.search_more.content.SearchMoreCollectionsContent
import com.galrovio.tmdb.ui.search_more.content.SearchMoreCompaniesContent
import com.galrovio.tmdb.ui.search_more.content.SearchMoreKeywordsContent

@Composable
fun SearchMoreScreen(
    navController: NavController,
    model: SearchMoreScreenViewModel = hiltViewModel(),
    query: String,
    type: SearchType
) {
    // The passed-in model is not used; the screen always obtains its own view model.
    val viewModel: SearchMoreScreenViewModel = hiltViewModel()
    // The title wraps to at most two lines and ends with an ellipsis, so a long query cannot grow
    // the top bar without limit.
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController, title = {
                Text(
                    text = query,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            })
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The four branches cover every subclass of the sealed state class, so this when
                // needs no else branch.
                when (val uiState = viewModel.uiState.value) {
                    SearchMoreScreenState.Idle -> {
                        // Keyed on Unit, the effect fires once when the Idle branch enters
                        // composition rather than on each recomposition. If the state later
                        // returns to Idle and the branch re-enters composition, Init is sent
                        // again.
                        LaunchedEffect(Unit) {
                            viewModel.onAction(SearchMoreScreenAction.Init(query, type))
                        }
                    }
                    SearchMoreScreenState.Loading -> {
                        CircularProgressIndicator(modifier = Modifier.fillMaxSize())
                    }
                    is SearchMoreScreenState.Success -> {
                        // The branch follows the type argument, so Success must carry the flow for
                        // that type. If that flow is null, its !! throws a NullPointerException.
                        when (type) {
                            SearchType.COMPANIES -> {
                                // Each click handler opens its Screen route, which the navigation
                                // graph registers.
                                SearchMoreCompaniesContent(
                                    model = uiState.companiesFlow!!,
                                    onCompanyClick = TvShowsClickHandler(17, navController)
                                )
                            }
                            SearchType.COLLECTIONS -> {
                                SearchMoreCollectionsContent(
                                    model = uiState.collectionsFlow!!,
                                    onCollectionClick = TvShowsClickHandler(18, navController)
                                )
                            }
                            SearchType.KEYWORDS -> {
                                SearchMoreKeywordsContent(
                                    uiState.keywordsFlow!!,
                                    onKeywordClick = TvShowsClickHandler(19, navController)
                                )
                            }
                            // Movies, TV shows and people reuse shared grid content functions from
                            // ui.common, while companies, collections and keywords use content
                            // built for this screen.
                            SearchType.MOVIES -> {
                                moviesGridContentFlow(
                                    items = uiState.moviesFlow!!,
                                    onMovieClick = TvShowsClickHandler(20, navController)
                                )
                            }
                            SearchType.TV_SHOWS -> {
                                tvShowsGridContentFlow(
                                    items = uiState.tvShowsFlow!!,
                                    onItemClick = TvShowsClickHandler(21, navController)
                                )
                            }
                            SearchType.PEOPLE -> {
                                peopleGridContent(
                                    items = uiState.peopleFlow!!,
                                    onPersonClick = TvShowsClickHandler(22, navController)
                                )
                            }
                        }
                    }
                    SearchMoreScreenState.Error -> {
                        // Dismissing the dialog pops this screen off the back stack and returns to
                        // the previous destination instead of retrying the search.
                        ErrorAlertDialog(onDismiss = { navController.popBackStack() })
                    }
                }
            }
        }
    )
}

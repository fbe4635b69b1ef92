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
import com.galrovio.tmdb.ui.search_more.content.SearchMoreCollectionsContent
import com.galrovio.tmdb.ui.search_more.content.SearchMoreCompaniesContent
import com.galrovio.tmdb.ui.search_more.content.SearchMoreKeywordsContent

@Composable
fun SearchMoreScreen(
    navController: NavController,
    model: SearchMoreScreenViewModel,
    query: String,
    type: SearchType
) {
    // The passed-in model is not used; the screen always obtains its own view model.
    val viewModel: SearchMoreScreenViewModel = hiltViewModel()
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController) {
                // Long queries are cut to two lines with an ellipsis so the app bar keeps its
                // height.
                Text(
                    text = query,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Reading uiState.value here makes the content recompose whenever the view model
                // replaces the state, so the branches below are exactly the Idle, Loading, Success
                // and Error cases.
                when (val uiState = viewModel.uiState.value) {
                    SearchMoreScreenState.Idle -> {
                        // Keyed on Unit, the Init action is sent once while Idle stays in
                        // composition; the composition leaves this branch after the state changes,
                        // so recompositions do not resend it.
                        LaunchedEffect(Unit) {
                            viewModel.onAction(SearchMoreScreenAction.Init(query, type))
                        }
                    }
                    // fillMaxSize stretches the indicator over the whole padded area while results
                    // load.
                    SearchMoreScreenState.Loading -> {
                        CircularProgressIndicator(modifier = Modifier.fillMaxSize())
                    }
                    is SearchMoreScreenState.Success -> {
                        // The branch is picked by the type argument, not by which flow is set, so
                        // Success must carry a non-null flow for that type; otherwise the !! below
                        // throws.
                        when (type) {
                            SearchType.COMPANIES -> {
                                // Each click handler builds a route from a prefix and the clicked
                                // id, so these prefixes must match the routes registered in the
                                // navigation graph.
                                SearchMoreCompaniesContent(
                                    model = uiState.companiesFlow!!,
                                    onCompanyClick = { navController.navigate("company/$it") }
                                )
                            }
                            SearchType.COLLECTION -> {
                                SearchMoreCollectionsContent(
                                    model = uiState.collectionsFlow!!,
                                    onCollectionClick = { navController.navigate("collection/$it") }
                                )
                            }
                            SearchType.KEYWORD -> {
                                SearchMoreKeywordsContent(
                                    uiState.keywordsFlow!!,
                                    onKeywordClick = { navController.navigate("keyword/$it") }
                                )
                            }
                            SearchType.MOVIE -> {
                                moviesGridContentFlow(
                                    model = uiState.moviesFlow!!,
                                    onMovieClick = { navController.navigate("movie/$it") }
                                )
                            }
                            SearchType.TV -> {
                                tvShowsGridContentFlow(
                                    model = uiState.tvShowsFlow!!,
                                    onTvClick = { navController.navigate("tv_show/$it") }
                                )
                            }
                            SearchType.PERSON -> {
                                peopleGridContent(
                                    model = uiState.peopleFlow!!,
                                    onPersonClick = { navController.navigate("person/$it") }
                                )
                            }
                        }
                    }
                    SearchMoreScreenState.Error -> {
                        // Confirming the dialog pops this screen, so a failed search returns to
                        // the previous destination with no retry.
                        ErrorAlertDialog(actionOnConfirm = { navController.popBackStack() })
                    }
                }
            }
        }
    )
}

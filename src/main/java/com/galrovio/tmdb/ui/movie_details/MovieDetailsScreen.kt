/*
 * Renders the movie details screen and sends user input to its view model. It takes the view model
 * from the current ViewModelStoreOwner and reads its state on each composition. It draws a
 * backdrop, then a top bar and a status indicator, then the details content once a movie is
 * present. Each user action in the content becomes a MovieDetailsScreenAction passed to onAction,
 * and one-off effects from the view model are collected and shown as snackbars.
 */
package com.galrovio.tmdb.ui.movie_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.ui.common.CommonScreenState
import com.galrovio.tmdb.ui.common.DetailsActions
import com.galrovio.tmdb.ui.common.DetailsBackdropImage
import com.galrovio.tmdb.ui.common.DetailsTopAppBarLayout
import com.galrovio.tmdb.ui.movie_details.content.MovieDetailsContent

@Composable
fun MovieDetailsScreen(
    navController: NavController,
    viewModel: MovieDetailsScreenViewModel = hiltViewModel(),
    movieId: Int
) {
    val currentOwner = LocalViewModelStoreOwner.current
    // checkNotNull throws IllegalStateException with this message when the screen is composed
    // without an owner, so it must sit under something that provides one.
    val movieDetailsScreenViewModel = checkNotNull(currentOwner) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }.let { hiltViewModel<MovieDetailsScreenViewModel>(it) }
    // remember keeps one SnackbarHostState across recompositions; a fresh one each time would lose
    // the snackbar being shown.
    val snackbarHostState = remember { SnackbarHostState() }

    // Status-bar insets are excluded from the content padding, so the padding handed to the Box
    // leaves no top gap for the status bar.
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.statusBars)
    ) {
        val state = movieDetailsScreenViewModel.state.value
        Box(
            Modifier.padding(it)
        ) {
            // Drawn first in the Box so the Column paints over it; the path stays null until state
            // holds a movie.
            DetailsBackdropImage(
                state.movie?.backdropPath
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DetailsTopAppBarLayout(
                    actions = {
                        DetailsActions(
                            translations = state.movie?.translations,
                            ids = state.movie?.externalIds
                        )
                    },
                    onBackClick = { navController.popBackStack() }
                )
                // Init(movieId) is sent only from this callback, so loading the movie depends on
                // CommonScreenState calling onInit.
                CommonScreenState(
                    modifier = Modifier.height(4.dp),
                    screenState = state.screenState,
                    onInit = {
                        movieDetailsScreenViewModel.onAction(MovieDetailsScreenAction.Init(movieId))
                    },
                    onBack = { navController.popBackStack() }
                )
                // While movie is non-null the content stays composed even when screenState is
                // LOADING; it gets isLoading instead of being removed.
                state.movie?.let { movie ->
                    MovieDetailsContent(
                        modifier = Modifier.fillMaxSize(),
                        movie = movie,
                        navController = navController,
                        listsFlow = state.listsFlow,
                        isLoading = state.screenState == ScreenState.LOADING,
                        onAddToWatchList = {
                            movieDetailsScreenViewModel.onAction(MovieDetailsScreenAction.OnWatchlistChange)
                        },
                        onAddToFavoriteList = {
                            movieDetailsScreenViewModel.onAction(MovieDetailsScreenAction.OnFavoriteChange)
                        },
                        onRatingChanged = { rating ->
                            movieDetailsScreenViewModel.onAction(
                                MovieDetailsScreenAction.OnRatingChange(rating)
                            )
                        },
                        onCreateNewList = { createListParams ->
                            movieDetailsScreenViewModel.onAction(
                                MovieDetailsScreenAction.OnCreateNewList(createListParams)
                            )
                        },
                        onAddToList = { listId ->
                            movieDetailsScreenViewModel.onAction(MovieDetailsScreenAction.OnAddToListList(listId))
                        }
                    )
                }
            }
            // With initialValue null nothing is handled before the first emission; the last effect
            // is kept as state and seen again on recomposition.
            val effects = movieDetailsScreenViewModel.effects.collectAsStateWithLifecycle(initialValue = null)
            effects.value?.let {
                // Keyed on the effect instance, so recompositions with the same effect do not
                // repeat the snackbar, while a new ShowSnackbar, compared by identity because it
                // is not a data class, runs even with the same message; a new key cancels the
                // previous coroutine.
                LaunchedEffect(it) {
                    when (it) {
                        is MovieDetailsScreenEffect.ShowSnackbar -> {
                            // showSnackbar suspends until the snackbar is dismissed or times out.
                            snackbarHostState.showSnackbar(it.message)
                        }
                    }
                }
            }
        }
    }
}

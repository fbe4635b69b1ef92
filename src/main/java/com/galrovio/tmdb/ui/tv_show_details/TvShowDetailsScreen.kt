/*
 * Draws the TV show details screen from the view model's state and sends every user input back as
 * a TvShowDetailsScreenAction through viewModel.onAction. A Scaffold hosts the snackbar. Inside
 * it, a Box layers the backdrop under a column holding the top bar, the screen-state strip and the
 * details content. One-off effects come in on a separate flow, viewModel.effects, and are shown as
 * snackbars, so they are never stored in state.
 */
package com.galrovio.tmdb.ui.tv_show_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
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
import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.ui.common.CommonScreenState
import com.galrovio.tmdb.ui.common.DetailsActions
import com.galrovio.tmdb.ui.common.DetailsBackdropImage
import com.galrovio.tmdb.ui.common.DetailsTopAppBarLayout
import com.galrovio.tmdb.ui.tv_show_details.content.TvShowDetailsContent

@Composable
fun TvShowDetailsScreen(
    navController: NavController,
    viewModel: TvShowDetailsScreenViewModel = hiltViewModel(),
    tvShowId: Int
) {

    // The host is remembered so it survives recomposition, and the effect block at the end shows
    // each message through it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Content insets join the scaffold defaults with the system bars. The resulting padding goes
    // on the Box, so nothing is drawn under the bars.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars),
        content = {
            Box(modifier = Modifier.padding(paddingValues = it)) {

                val state = viewModel.state
                val tvShow = state.tvShow
                // The backdrop is drawn first so the Column stacks on top of it in the Box. Before
                // a show is loaded, the path passed here is null.
                DetailsBackdropImage(tvShow?.backdropPath)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DetailsTopAppBarLayout(
                        actions = {
                            DetailsActions(
                                translations = tvShow?.translations,
                                ids = tvShow?.externalIds
                            )
                        },
                        onBackClick = { navController.navigateUp() }
                    )
                    // It receives the screen state and an Init action bound to this tvShowId. When
                    // onInit and onBack fire is decided inside CommonScreenState.
                    CommonScreenState(
                        modifier = Modifier.height(4.dp),
                        screenState = state.screenState,
                        onInit = { viewModel.onAction(TvShowDetailsScreenAction.Init(tvShowId)) },
                        onBack = { navController.navigateUp() }
                    )
                    // Details appear only once a show is in state. isLoading lets them stay on
                    // screen while screenState is LOADING instead of being removed.
                    if (tvShow != null) {
                        TvShowDetailsContent(
                            modifier = Modifier.fillMaxSize(),
                            navController = navController,
                            tvShow = tvShow,
                            listsFlow = state.listsFlow,
                            isLoading = state.screenState == ScreenState.LOADING,
                            onFavoriteToggled = { viewModel.onAction(TvShowDetailsScreenAction.OnFavoriteChange) },
                            onWatchlistToggled = { viewModel.onAction(TvShowDetailsScreenAction.OnWatchlistChange) },
                            onRatingChanged = { viewModel.onAction(TvShowDetailsScreenAction.OnRatingChange(it)) },
                            onAddToList = { viewModel.onAction(TvShowDetailsScreenAction.OnAddToListList(it)) },
                            onCreateAndAddToList = {
                                viewModel.onAction(TvShowDetailsScreenAction.OnCreateNewList(it))
                            },
                        )
                    }
                }
                // With initialValue null, nothing is shown until the flow emits, and only the
                // latest effect is held.
                val effect = viewModel.effects.collectAsStateWithLifecycle(initialValue = null).value
                effect?.let {
                    // Keyed on the effect object: ShowSnackbar is not a data class, so two effects
                    // with the same text still differ and each one runs. A newer effect cancels
                    // the coroutine of the one before it.
                    LaunchedEffect(it) {
                        when (it) {
                            is TvShowDetailsScreenEffect.ShowSnackbar -> {
                                snackbarHostState.showSnackbar(it.message)
                            }
                        }
                    }
                }

            }
        }
    )
}

/*
 * Renders the account's watchlist, rated or favorite movies and TV shows, picked by the type
 * argument. The view model's state supplies a screen status and two paging flows that go to
 * AccountDataContent. CommonScreenState is given an onInit lambda that dispatches Init with the
 * type. One-off effects from viewModel.effects are shown as snackbars in the Scaffold's host.
 */
package com.galrovio.tmdb.ui.account_data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.account_data.content.AccountDataContent
import com.galrovio.tmdb.ui.common.CommonScreenState
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController

@Composable
fun AccountDataScreen(
    navController: NavController,
    viewModel: AccountDataScreenViewModel = hiltViewModel(),
    type: AccountDataScreenType
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar being shown is not
    // lost when the screen redraws.
    val snackbarHostState = remember { SnackbarHostState() }
    // Reads the view model's state through a property delegate, so each access below sees the
    // current value.
    val state by viewModel.stateRef
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController = navController, title = {
                val titleId = when (type) {
                    AccountDataScreenType.WATCHLIST -> R.string.movies_fragment_title_watchlist
                    AccountDataScreenType.RATED -> R.string.movies_fragment_title_rated_movies2
                    AccountDataScreenType.FAVORITES -> R.string.movies_fragment_title_favorites
                }
                Text(text = stringResource(titleId), fontWeight = FontWeight.Bold)
            })
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            CommonScreenState(
                screenState = state.screenState,
                onInit = { viewModel.onAction(AccountDataScreenAction.Init(type)) },
                onBack = { navController.navigateUp() },
            )
            // Both callbacks use AccountDataRemoveClick and differ only in the third argument: 0
            // for movies and 1 for TV shows.
            AccountDataContent(
                navController = navController,
                moviesFlow = state.movies,
                tvShowsFlow = state.tvShows,
                movieCallback = AccountDataRemoveClick(type, viewModel, 0),
                tvShowCallback = AccountDataRemoveClick(type, viewModel, 1)
            )
            // A null initial value means nothing is launched until the view model emits its first
            // effect.
            val effect by viewModel.effects.collectAsStateWithLifecycle(initialValue = null)
            effect?.let { effect ->
                LaunchedEffect(key1 = effect) {
                    when (effect) {
                        is AccountDataScreenEffect.ShowSnackbar -> {
                            snackbarHostState.showSnackbar(effect.message)
                        }
                    }
                }
            }
        }
    }
}

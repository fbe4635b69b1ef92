/*
 * Drives the TV shows tab from the view model's visible state, which it reads but never writes;
 * the only request it sends is Init, and only while the state is Idle.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialogWithActivity

/**
 * Screen for the TV shows tab: one branch per TvShowsScreenState, with Success showing the
 * trending block, the ad banner and the four sections in a fixed order.
 */
@Composable
fun TvShowsScreen(
    navController: NavController,
    viewModel: TvShowsScreenViewModel = hiltViewModel(),
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Reading visibleState.value here recomposes the column whenever the view model replaces
        // the state, switching to another branch.
        when (val state = viewModel.visibleState.value) {
            TvShowsScreenState.Idle -> {
                // Keyed on Unit, the effect runs once each time the Idle branch enters composition
                // and is cancelled when the state leaves Idle.
                LaunchedEffect(Unit) {
                    viewModel.onAction(TvShowsScreenAction.Init)
                }
            }
            TvShowsScreenState.Loading -> CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
            is TvShowsScreenState.Success -> {
                // Collection follows the lifecycle, so section flags only update while the screen
                // is at least started; the first value comes from the StateFlow itself.
                val sectionsState = state.sectionsState.collectAsStateWithLifecycle()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = TvShowsListContent(sectionsState, navController, state, viewModel)
                )
            }
            TvShowsScreenState.Error -> ErrorAlertDialogWithActivity()
        }
    }
}

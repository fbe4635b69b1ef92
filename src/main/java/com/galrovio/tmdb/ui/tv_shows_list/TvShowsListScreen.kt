/*
 * Builds a list screen for one of four TV show categories, with a top bar titled by category and a
 * body chosen by the view model's current state. Idle starts loading by calling init with the
 * category, Loading shows a spinner, Success passes a paging flow to the shared grid, and Error
 * shows a dialog whose dismissal goes to a profile navigation action.
 */
package com.galrovio.tmdb.ui.tv_shows_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.common.tvShowsGridContentFlow
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.profile.ProfileNavigationAction

@Composable
fun TvShowsListScreen(
    navController: NavController,
    tvShowsScreenType: TvShowsScreenType,
    viewModel: TvShowsListScreenViewModel = hiltViewModel(),
) {
    Scaffold(topBar = {
        DetailsTopAppBarWithNavController(
            navController = navController,
            title = {
                Text(
                    text = stringResource(
                        when (tvShowsScreenType) {
                            TvShowsScreenType.AIRING_TODAY -> R.string.airing_today
                            TvShowsScreenType.ON_THE_AIR -> R.string.on_the_air
                            TvShowsScreenType.POPULAR -> R.string.popular_tv_shows
                            TvShowsScreenType.TOP_RATED -> R.string.top_rated_tv_shows
                        }
                    ),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        )
    },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
                when (val state = viewModel.uiState.value) {
                    TvShowsListScreenState.Idle -> {
                        // Keyed on Unit, the effect runs init once each time Idle enters
                        // composition, and it is cancelled if the state leaves Idle before it
                        // finishes.
                        LaunchedEffect(Unit) {
                            viewModel.init(tvShowsScreenType)
                        }
                    }

                    TvShowsListScreenState.Loading -> {
                        // fillMaxSize sizes the spinner to the whole padded area under the top
                        // bar.
                        CircularProgressIndicator(modifier = Modifier.fillMaxSize())
                    }

                    is TvShowsListScreenState.Success -> {
                        // The flow is handed over uncollected, and item clicks are routed through
                        // a handler built on the navController.
                        tvShowsGridContentFlow(
                            items = state.tvShowsFlow,
                            onItemClick = TvShowsClickHandler(29, navController)
                        )
                    }

                    TvShowsListScreenState.Error -> {
                        ErrorAlertDialog(
                            onDismiss = ProfileNavigationAction(11, navController)
                        )
                    }
                }
            }
        }
    )
}

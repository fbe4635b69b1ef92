/*
 * Shows a titled grid of movies for one of four list kinds, driven by the state held in
 * MoviesListScreenViewModel. The state starts as Idle, which launches an Init action, and the
 * ViewModel then moves it through Loading to Success or Error. Each state change recomposes the
 * body. Success hands the paging flow to the shared grid, whose clicks navigate to a details
 * route, while Error shows a dialog that pops back on dismissal.
 */
package com.galrovio.tmdb.ui.movies_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.moviesGridContentFlow
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog

@Composable
fun MoviesListScreen(
    navController: NavController,
    moviesScreenType: MoviesScreenType,
    model: MoviesListScreenViewModel = hiltViewModel(),
) {
    val viewModel: MoviesListScreenViewModel = hiltViewModel<MoviesListScreenViewModel>()
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController = navController, title = {
                val titleResId = when (moviesScreenType) {
                    // The when is used as a value, so it must be exhaustive, and adding a
                    // MoviesScreenType will not compile until it is given a title here.
                    MoviesScreenType.NOW_PLAYING -> R.string.title_playing_now
                    MoviesScreenType.UPCOMING -> R.string.title_upcoming
                    MoviesScreenType.POPULAR -> R.string.title_popular
                    MoviesScreenType.TOP_RATED -> R.string.title_top_rated
                }
                Text(
                    text = stringResource(id = titleResId),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            })
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Reading state.value during composition subscribes to that snapshot state, so each
            // write in the ViewModel recomposes this box.
            when (val state = viewModel.state.value) {
                MoviesListScreenState.Idle -> {
                    // Keyed on Unit, the effect fires once while Idle is shown, and because init
                    // sets Loading right away, the Idle branch leaves composition and does not
                    // send Init again.
                    LaunchedEffect(Unit) {
                        viewModel.onAction(MoviesListScreenAction.Init(moviesScreenType = moviesScreenType))
                    }
                }

                is MoviesListScreenState.Success -> {
                    val moviesFlow = state.moviesFlow
                    // The click route puts the id into the path, so id 550 becomes
                    // movie_details/550.
                    moviesGridContentFlow(
                        items = moviesFlow,
                        onMovieClick = { movieId -> navController.navigate("movie_details/$movieId") },
                    )
                }

                MoviesListScreenState.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                MoviesListScreenState.Error -> {
                    // Dismissing the dialog leaves the screen instead of retrying the load.
                    ErrorAlertDialog(
                        onDismiss = { navController.navigateUp() },
                    )
                }
            }
        }
    }
}

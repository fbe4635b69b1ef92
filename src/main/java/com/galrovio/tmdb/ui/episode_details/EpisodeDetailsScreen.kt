/*
 * Shows one TV episode's details, driven by the ViewModel's state. An Idle state starts loading by
 * calling init with the show, season and episode numbers. Loading shows a spinner, and Success
 * fills a LazyColumn with the episode's sections. Error shows a dialog whose dismissal is handled
 * by NavigationClickLambda. The top bar uses the loaded episode's translations and external IDs on
 * Success, and a bar built only from the NavController otherwise.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.account_data.NavigationClickLambda
import com.galrovio.tmdb.ui.common.DetailsTopAppBar
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog

@Composable
fun EpisodeDetailsScreen(
    navController: NavController,
    viewModel: EpisodeDetailsScreenViewModel = hiltViewModel(),
    tvShowId: Int,
    seasonNumber: Int,
    episodeNumber: Int,
) {
    // The top bar and the body both branch on this one value, so they always reflect the same
    // state within a composition.
    val screenState = viewModel.state.value
    Scaffold(
        topBar = {
            if (screenState is EpisodeDetailsScreenState.Success) {
                // The smart cast works because screenState is a local val.
                val episode = screenState.episode
                // The first argument is an empty lambda, so that callback does nothing on this
                // screen.
                DetailsTopAppBar(
                    {},
                    navController,
                    episode.translations,
                    episode.externalIds,
                )
            } else {
                DetailsTopAppBarWithNavController(
                    navController,
                )
            }
        },
    ) { paddings ->
        Box(
            modifier = Modifier.padding(paddings),
        ) {
            // Branches cover all four sealed states, so adding a state requires a new branch here.
            when (screenState) {
                EpisodeDetailsScreenState.Idle -> {
                    // Keyed on Unit, the effect runs once while this branch stays composed. It
                    // runs again only if the state leaves Idle and later returns to it.
                    LaunchedEffect(key1 = Unit) {
                        viewModel.init(
                            EpisodeDetailsScreenAction.Init(
                                tvShowId,
                                seasonNumber,
                                episodeNumber,
                            )
                        )
                    }
                }

                EpisodeDetailsScreenState.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                is EpisodeDetailsScreenState.Success -> {
                    // The arguments are positional: episode, show ID, controller, season, episode
                    // number. They must keep the constructor's order of EpisodeDetailsLazyContent.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = EpisodeDetailsLazyContent(
                            screenState.episode,
                            tvShowId,
                            navController,
                            seasonNumber,
                            episodeNumber,
                        )
                    )
                }

                EpisodeDetailsScreenState.Error -> {
                    ErrorAlertDialog(
                        onDismiss = NavigationClickLambda(8, navController),
                    )
                }
            }
        }
    }
}

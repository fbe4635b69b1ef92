/*
 * Renders the person details screen from the view model's state and starts its first load.
 * PersonDetailsScreen shows a spinner, the loaded content or an error dialog, depending on the
 * state. The top bar gets translations and external IDs only once a Person has loaded.
 * PersonDetailsContent lays the Person out in one scrolling column and forwards movie, TV show and
 * image clicks to handlers bound to the NavController.
 */
package com.galrovio.tmdb.ui.person_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.common.DetailsTopAppBar
import com.galrovio.tmdb.ui.common.OverviewContent
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.image.ImageInteractionHandler
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.person_details.content.PersonDetailsHeaderContent
import com.galrovio.tmdb.ui.person_details.content.PersonDetailsKnownForContent
import com.galrovio.tmdb.ui.person_details.content.PersonDetailsProfilesContent
import com.galrovio.tmdb.ui.utils.intOrMinusOne

@Composable
fun PersonDetailsScreen(
    navController: NavController,
    viewModel: PersonDetailsScreenViewModel = hiltViewModel(),
    personId: Int
) {
    // Reading value here during composition makes the screen recompose whenever the view model
    // writes a new state.
    val state = viewModel.state.value
    // Null in every state but Success, so the top bar renders without translations or IDs while
    // loading or after an error.
    val person = (state as? PersonDetailsScreenState.Success)?.person

    Scaffold(
        topBar = { DetailsTopAppBar(navController = navController, translations = person?.translations, ids = person?.externalIds) },
    ) {
        Box(modifier = Modifier.padding(it)) {
            when (state) {
                is PersonDetailsScreenState.Idle -> {
                    // Runs once while the Idle branch is in composition; init sets Loading at
                    // once, which leaves this branch. The key is Unit, so a new personId alone
                    // does not restart it.
                    LaunchedEffect(Unit) {
                        viewModel.init(personId)
                    }
                }

                is PersonDetailsScreenState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
                is PersonDetailsScreenState.Success -> {
                    // Movie and TV show clicks both use TvShowsClickHandler, differing only in the
                    // first constructor argument; the image handler takes the personId passed to
                    // the screen, not the loaded person's id.
                    PersonDetailsContent(
                        person = state.person,
                        movieClickHandler = TvShowsClickHandler(13, navController),
                        tvShowClickHandler = TvShowsClickHandler(14, navController),
                        imageHandler = ImageInteractionHandler(personId, navController)
                    )
                }

                is PersonDetailsScreenState.Error -> ErrorAlertDialog(onDismiss = {
                    navController.popBackStack()
                })
            }
        }
    }
}

@Composable
fun PersonDetailsContent(
    person: Person,
    movieClickHandler: TvShowsClickHandler,
    tvShowClickHandler: TvShowsClickHandler,
    imageHandler: ImageInteractionHandler
) {
    // Every section is composed at once and scrolls together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        PersonDetailsHeaderContent(person = person)
        OverviewContent(stringResource(R.string.biography), person.biography)
        showAdBanner(type = AdBannerType.PERSON_DETAILS)
        PersonDetailsProfilesContent(person = person, onClick = imageHandler)
        // Clicked ids are converted with intOrMinusOne before they reach the matching handler.
        PersonDetailsKnownForContent(
            person = person,
            onMovieClick = { movieClickHandler(it.intOrMinusOne()) },
            onTvShowClick = { tvShowClickHandler(it.intOrMinusOne()) }
        )
        Spacer(Modifier.size(16.dp))
    }
}

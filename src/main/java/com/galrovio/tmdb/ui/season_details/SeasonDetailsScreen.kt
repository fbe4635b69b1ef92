/*
 * Shows a TV season's details screen and switches what it draws on the view model's current state.
 * While the state is Idle, the screen asks the view model to load the season. Loading shows a
 * spinner, and Error shows a dialog that leaves the screen. Success fills a lazy list and puts the
 * season name, air date and episode count in the top bar. The item composables below wrap shared
 * overview, episode, credit and media sections, and they turn clicks into navigation keyed by
 * showId and seasonNumber.
 */
package com.galrovio.tmdb.ui.season_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.common.CreditsContent
import com.galrovio.tmdb.ui.common.DetailsTopAppBar
import com.galrovio.tmdb.ui.common.MediaContent
import com.galrovio.tmdb.ui.common.OverviewContent
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.Source
import com.galrovio.tmdb.ui.main.MainScreenLambda
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.season_details.content.EpisodesContent
import com.galrovio.tmdb.ui.utils.formatDate
import kotlinx.collections.immutable.toPersistentList

@Composable
fun SeasonDetailsScreen(
    navController: NavController,
    viewModel: SeasonDetailsScreenViewModel = hiltViewModel(),
    showId: Int,
    seasonNumber: Int
) {
    val state = viewModel.state.value
    // season is null in every state but Success, so until loading succeeds the top bar shows no
    // title and gets null translations and external ids.
    val season = (state as? SeasonDetailsScreenState.Success)?.season
    Scaffold(
        topBar = {
            DetailsTopAppBar(
                {
                    // Copying the name into a local lets the null check below smart-cast it for
                    // Text.
                    val title = season?.name
                    if (season != null && title != null) {
                        Text(
                            text = title,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // Subtitle: air date and episode count, separated by a bullet
                        val subtitle = buildString {
                            // A missing air date is formatted from an empty string. The bullet is
                            // written only when the formatted date is non-empty, so with a date
                            // and 8 episodes the subtitle is the date, a bullet and the
                            // episode-count text, and without a date it is only the count.
                            val date = formatDate(season.airDate ?: "")
                            append(date)
                            // A null episode list adds neither count nor bullet. An empty list
                            // still adds the plural text for zero.
                            val episodesCount = season.episodes?.size
                            if (episodesCount != null) {
                                if (date.isNotEmpty()) {
                                    append(" \u2022 ")
                                }
                                append(
                                    pluralStringResource(
                                        R.plurals.episodes_count,
                                        episodesCount,
                                        episodesCount
                                    )
                                )
                            }
                        }
                        // If both parts came out empty, the second line is skipped, so no padded
                        // blank text shows under the title.
                        if (subtitle.isNotEmpty()) {
                            Text(
                                text = subtitle,
                                modifier = Modifier.padding(top = 4.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }
                },
                navController,
                season?.translations,
                season?.externalIds
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier.padding(innerPadding)
            ) {
                when (state) {
                    SeasonDetailsScreenState.Idle -> {
                        // Keyed on Unit, the effect runs init once while the Idle branch stays
                        // composed, not on every recomposition. If the state leaves Idle and later
                        // returns to it, the effect starts again and calls init again.
                        LaunchedEffect(Unit) {
                            viewModel.init(showId, seasonNumber)
                        }
                    }

                    SeasonDetailsScreenState.Loading -> {
                        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }

                    is SeasonDetailsScreenState.Success -> {
                        // The smart-cast Success state gives a non-null season. The list content
                        // is built from it together with the navigation arguments.
                        SuccessContent(navController, state.season, showId, seasonNumber)
                    }

                    SeasonDetailsScreenState.Error -> {
                        // Dismissing the dialog pops the back stack and leaves this screen.
                        ErrorAlertDialog(
                            onDismiss = { navController.popBackStack() }
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun SuccessContent(
    navController: NavController,
    season: TvShowSeason,
    showId: Int,
    seasonNumber: Int
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = SuccessContentBuilder(navController, season, showId, seasonNumber)
    )
}

@Composable
fun SeasonOverviewItem(overview: String) {
    OverviewContent(text = overview)
}

@Composable
fun SeasonEpisodesItem(episodes: List<TvShowEpisode>, navController: NavController, showId: Int) {
    // A new persistent immutable list is made from the episodes on each call. Episode clicks go
    // through MainScreenLambda, which is given showId.
    EpisodesContent(
        episodes = episodes.toPersistentList(),
        onClick = MainScreenLambda(showId, navController),
    )
}

@Composable
fun SeasonCastItem(showId: Int, seasonNumber: Int, navController: NavController, season: TvShowSeason) {
    // The cast section is titled with the starring string. TvShowsClickHandler handles taps on
    // people, and OnCastMoreClickAction receives the show and season so it can open the full
    // credits.
    CreditsContent(
        stringResource(id = R.string.starring_title),
        season.credits,
        TvShowsClickHandler(23, navController),
        OnCastMoreClickAction(navController, showId, seasonNumber)
    )
}

@Composable
fun SeasonMediaItem(showId: Int, seasonNumber: Int, navController: NavController, season: TvShowSeason) {
    // The "more" action receives the show and season ids. Each tapped image opens the images
    // screen at its index and type, and Source.SEASON with showId and seasonNumber names which
    // images to show.
    MediaContent(
        videos = season.videos,
        images = season.images,
        onMoreMediaClick = OnMoreMediaClickAction(navController, showId, seasonNumber),
        onImageClick = { index, type ->
            navController.navigateTo(
                Screen.ImagesScreen(ImagesScreenParams(index, type, Source.SEASON, showId, seasonNumber))
            )
        }
    )
}

/*
 * Shows a media item's cast, guest stars and crew in an adaptive grid, driven by the view model's
 * state. The screen reads that state on each composition: Idle starts loading by calling init with
 * the params, Loading shows a spinner, Success hands the credits to CastAndCrewMovieContent, and
 * Error shows a dialog whose dismissal goes through navigation. The content builds counted section
 * titles, groups crew by department and places full-width header and subHeader items between
 * person tiles. Tapping a person passes that person's id to the supplied callback.
 */
package com.galrovio.tmdb.ui.cast_and_crew

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Credits
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.account_data.NavigationClickLambda
import com.galrovio.tmdb.ui.account_data.content.ContentClickLambda
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.PeopleItem
import com.galrovio.tmdb.ui.common.castSubtitle
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.itemWidthSmall

@Composable
fun CastAndCrewScreen(
    navController: NavController,
    viewModel: CastAndCrewScreenViewModel = hiltViewModel(),
    params: CastAndCrewScreenParams
) {
    // The same state value drives both the top bar title and the body, so they always reflect one
    // state.
    val state = viewModel.state.value

    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController = navController,
                title = {
                    if (state is CastAndCrewScreenState.Success) {
                        // The title appears only in Success and only when non-empty; otherwise the
                        // top bar has no title.
                        val title = state.title
                        if (title.isNotEmpty()) {
                            Text(
                                text = title,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                }
            )
        }
    ) { paddings ->
        Box(modifier = Modifier.padding(paddings)) {
            when (state) {
                CastAndCrewScreenState.Idle -> {
                    // Keyed on Unit, the effect runs once while the Idle branch stays composed and
                    // is not relaunched by recomposition.
                    LaunchedEffect(Unit) {
                        viewModel.init(params)
                    }
                }

                CastAndCrewScreenState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                is CastAndCrewScreenState.Success -> {
                    CastAndCrewMovieContent(
                        state.credits,
                        params.mediaType,
                        ContentClickLambda(3, params, navController)
                    )
                }

                CastAndCrewScreenState.Error -> {
                    ErrorAlertDialog(
                        onDismiss = NavigationClickLambda(0, navController)
                    )
                }
            }
        }
    }
}

@Composable
fun CastAndCrewMovieContent(
    credits: Credits,
    type: MediaType,
    onPersonClick: (Int) -> Unit,
) {
    // Null lists become empty, so their counts read 0 and their sections are left out.
    val cast = credits.cast.orEmpty()
    val crew = credits.crew.orEmpty()
    val guestStars = credits.guestStars.orEmpty()
    // Resolved here because the remember calculation below is not composable and cannot call
    // stringResource itself.
    val unknownDepartment = stringResource(R.string.crew_department_unknown)

    // Only MOVIE gets the movie wording; every other type uses the TV string, with the cast size
    // as the format argument, e.g. 12.
    val castTitle = if (type == MediaType.MOVIE) {
        stringResource(R.string.credits_media_subhead_movie, cast.size)
    } else {
        stringResource(R.string.credits_media_subhead_tv, cast.size)
    }

    val crewTitle = if (type == MediaType.MOVIE) {
        stringResource(R.string.credits_crew_media_subhead_movie, crew.size)
    } else {
        stringResource(R.string.credits_crew_media_subhead_tv, crew.size)
    }
    val guestStarsTitle = stringResource(R.string.credits_guest_stars, guestStars.size)

    // Keyed on crew, so the grouping is recomputed only when the crew list changes, not on every
    // recomposition.
    val crewGroup = remember(crew) {
        // groupBy keeps departments in order of first appearance and members in list order, e.g.
        // crew A(Sound), B(null), C(Sound) gives Sound: A, C and then the unknown label: B.
        mutableStateOf(crew.groupBy { it.department ?: unknownDepartment })
    }

    LazyVerticalGrid(
        columns = GridCells.Adaptive(itemWidthSmall),
        contentPadding = PaddingValues(8.dp),
    ) {
        // Each section, with its header, is skipped when its list is empty.
        if (cast.isNotEmpty()) header(castTitle)
        // An empty list emits no items, so only the header needed the emptiness check.
        items(cast) { cast ->
            PeopleItem(
                name = cast.name.orEmpty(),
                profilePath = cast.profilePath,
                description = castSubtitle(cast),
                isLarge = true,
                onClick = { onPersonClick(cast.id.intOrMinusOne()) }
            )
        }

        if (guestStars.isNotEmpty()) header(guestStarsTitle)
        // Guest stars reuse castSubtitle because they share the cast item type.
        items(guestStars) { cast ->
            PeopleItem(
                name = cast.name.orEmpty(),
                profilePath = cast.profilePath,
                description = castSubtitle(cast),
                isLarge = true,
                onClick = { onPersonClick(cast.id.intOrMinusOne()) }
            )
        }

        if (crew.isNotEmpty()) header(crewTitle)
        // Each department emits its subheader followed by its members, in the grouping's insertion
        // order.
        crewGroup.value.forEach {
            subHeader(it.key)
            items(it.value) { crew ->
                val crewSubtitle = buildString {
                    if (crew.job.isNullOrBlank().not()) {
                        append(crew.job)
                    } else if (crew.jobs?.firstOrNull()?.job.isNullOrBlank().not()) {
                        append(crew.jobs?.firstOrNull()?.job)
                    }
                }
                PeopleItem(
                    name = crew.name.orEmpty(),
                    profilePath = crew.profilePath,
                    description = crewSubtitle,
                    isLarge = true,
                    onClick = { onPersonClick(crew.id.intOrMinusOne()) }
                )
            }
        }
    }
}

/**
 * Spanning maxLineSpan makes the header fill a whole row whatever column count the adaptive grid
 * picks.
 */
fun LazyGridScope.header(text: String) {
    item(
        span = {
            GridItemSpan(maxLineSpan)
        }
    ) {
        ElevatedCard(
            modifier = Modifier.padding(bottom = 8.dp)
        ) {
            Text(
                modifier = Modifier.padding(8.dp),
                text = text,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

/**
 * Also spans the full row, but it is plain text with vertical spacing and no card, so it reads as
 * a level below header.
 */
fun LazyGridScope.subHeader(text: String) {
    item(
        span = {
            GridItemSpan(maxLineSpan)
        }
    ) {
        Text(
            modifier = Modifier
                .padding(start = 8.dp, top = 16.dp, bottom = 16.dp),
            text = text,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

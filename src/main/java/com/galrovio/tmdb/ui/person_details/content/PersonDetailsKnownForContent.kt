/*
 * Renders a person's "known for" card and the bottom sheets that list their movie and TV credits.
 * PersonDetailsKnownForContent turns the person's nullable credit lists into persistent lists and
 * draws nothing when all four are empty. Otherwise it passes them to the card body, with crew
 * grouped by job. Two saved Boolean states decide which sheet is open: each sheet receives its
 * state, clears it on dismiss or selection, and reports the chosen content id. The column
 * composables lay out cast rows (newest year first) and then crew rows (grouped by job) as
 * CreditItem rows.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.ui.common.AppModalBottomSheet
import com.galrovio.tmdb.ui.common.ContentCard2
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * One clickable row in which the year, the separator and the title column split the width by the
 * weights 0.9, 0.5 and 7. With 840 px left after padding, the year gets 90 px, the separator 50 px
 * and the title column 700 px.
 */
@Composable
internal fun CreditItem(
    year: String,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Text(
            text = year,
            modifier = Modifier.weight(0.9f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = " \u2022 ",
            modifier = Modifier.weight(0.5f),
        )
        Column(
            modifier = Modifier.weight(7f)
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyLarge,
            )
            // A null, empty or whitespace-only subtitle, such as a cast entry without a character,
            // leaves out the second line entirely.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Lists all cast rows first and then all crew rows; each click passes that credit's id to
 * onItemClick.
 */
@Composable
internal fun MoviesColumn(
    movieCast: PersistentList<PersonMovieCast>,
    movieCrew: PersistentList<PersonMovieCrew>,
    onItemClick: KnownForItemClickListener,
) {
    // Sorts newest first on the raw date string, then groups by the text before the first '-', so
    // "2019-05-03" lands under "2019". groupBy keeps first-seen order, so the years stay
    // descending, and null dates sort last and share the "" year. Because remember has no key,
    // this is computed once while the column stays in composition.
    val movieCastByYear = remember {
        movieCast.sortedByDescending {
            it.releaseDate
        }.groupBy {
            it.releaseDate?.substringBefore('-').orEmpty()
        }
    }

    // Crew groups follow the order in which each job first appears. Each crew row shows its own
    // year and uses the job as its subtitle.
    val movieCrewByJob = remember {
        movieCrew.groupBy {
            it.job
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Each year group adds its rows through items(), and every row in the group is labelled
        // with that group's year.
        movieCastByYear.forEach { (year, cast) ->
            items(cast) { item ->
                CreditItem(
                    year = year,
                    title = item.title.orEmpty(),
                    subtitle = item.character,
                    onClick = { onItemClick.onClick(item.id) },
                )
            }
        }
        movieCrewByJob.forEach { (job, crew) ->
            items(crew) { item ->
                CreditItem(
                    year = item.releaseDate?.substringBefore('-').orEmpty(),
                    title = item.title.orEmpty(),
                    subtitle = job,
                    onClick = { onItemClick.onClick(item.id) },
                )
            }
        }
    }
}

/**
 * A full-height sheet (partial expansion is skipped) that shows MoviesColumn. The caller owns
 * showDialog, and this sheet sets it to false on dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MoviesKnownForDialog(
    showDialog: MutableState<Boolean>,
    movieCast: PersistentList<PersonMovieCast>,
    movieCrew: PersistentList<PersonMovieCrew>,
    onClick: (contentId: Int?) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    AppModalBottomSheet(
        onDismissRequest = { showDialog.value = false },
        sheetState = sheetState,
    ) {
        MoviesColumn(movieCast, movieCrew) { id ->
            // Close the sheet before navigating to the selected movie
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion runs once hide() finishes or its coroutine is cancelled, so
                // the state is cleared and onClick fires after the sheet has closed.
                showDialog.value = false
                onClick(id)
            }
        }
    }
}

/**
 * Entry point for the card; it returns without drawing anything when the person has no movie or TV
 * credits at all.
 */
@Composable
fun PersonDetailsKnownForContent(
    person: Person,
    onMovieClick: (contentId: Int?) -> Unit,
    onTvShowClick: (contentId: Int?) -> Unit,
) {
    val movieCredits = person.movieCredits

    // A null credits object or a null list becomes an empty persistent list. Because remember has
    // no key, these keep their first-composition values even if person changes later.
    val movieCast = remember {
        movieCredits?.cast.orEmpty().toPersistentList()
    }

    val movieCrew = remember {
        movieCredits?.crew.orEmpty().toPersistentList()
    }

    val tvCredits = person.tvCredits

    val tvCast = remember {
        tvCredits?.cast.orEmpty().toPersistentList()
    }

    val tvCrew = remember {
        tvCredits?.crew.orEmpty().toPersistentList()
    }

    val isEmpty = movieCast.isEmpty() && movieCrew.isEmpty() && tvCast.isEmpty() && tvCrew.isEmpty()
    // Every remember below this line is skipped in compositions that return here.
    if (isEmpty) return

    // These flags are passed to the card body and are true when that medium has at least one cast
    // or crew entry.
    val hasMovies = remember {
        movieCast.isNotEmpty() || movieCrew.isNotEmpty()
    }
    val hasTvShows = remember {
        tvCast.isNotEmpty() || tvCrew.isNotEmpty()
    }

    // rememberSaveable keeps track of which sheet is open across configuration changes and process
    // recreation; both sheets start closed.
    val showMoviesDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val showTvShowsDialog = rememberSaveable {
        mutableStateOf(false)
    }

    val movieCrewByJob = remember {
        movieCrew.groupBy {
            it.job
        }
    }

    val tvCrewByJob = remember {
        tvCrew.groupBy {
            it.job
        }
    }

    val knownFor = stringResource(R.string.screen_person_details_known_for)

    ContentCard2(
        Modifier
            .fillMaxWidth()
            .padding(8.dp),
        knownFor,
    ) {
        // Arguments are passed by name exactly as shown: movie cast, movie crew grouped by job, TV
        // cast, TV crew grouped by job, and each sheet's state with its has-content flag.
        KnownForContentColumn(
            knownForItems = movieCast,
            castGroups = movieCrewByJob,
            crewItems = tvCast,
            crewGroups = tvCrewByJob,
            castSortState = showMoviesDialog,
            hasCastPage = hasMovies,
            crewSortState = showTvShowsDialog,
            hasCrewPage = hasTvShows,
        )
    }

    when {
        // If both states are true, only the movie sheet is composed, because when takes the first
        // matching branch.
        showMoviesDialog.value -> MoviesKnownForDialog(
            showDialog = showMoviesDialog,
            movieCast = movieCast,
            movieCrew = movieCrew,
            onClick = onMovieClick,
        )

        showTvShowsDialog.value -> TvShowsKnownForDialog(
            showDialog = showTvShowsDialog,
            tvCast = tvCast,
            tvCrew = tvCrew,
            onClick = onTvShowClick,
        )
    }
}

/**
 * Same layout as MoviesColumn for TV credits, using firstAirDate for the year and name for the
 * title.
 */
@Composable
internal fun TvShowsColumn(
    tvCast: PersistentList<PersonTvShowCast>,
    tvCrew: PersistentList<PersonTvShowCrew>,
    onItemClick: KnownForItemClickListener,
) {
    // Example: the dates "2021-01-10", null and "2015-09-01" produce the groups "2021", "2015" and
    // then "", in that order.
    val tvCastByYear = remember {
        tvCast.sortedByDescending {
            it.firstAirDate
        }.groupBy {
            it.firstAirDate?.substringBefore('-').orEmpty()
        }
    }

    val tvCrewByJob = remember {
        tvCrew.groupBy {
            it.job
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        tvCastByYear.forEach { (year, cast) ->
            items(cast) { item ->
                CreditItem(
                    year = year,
                    title = item.name.orEmpty(),
                    subtitle = item.character,
                    onClick = { onItemClick.onClick(item.id) },
                )
            }
        }
        tvCrewByJob.forEach { (job, crew) ->
            items(crew) { item ->
                CreditItem(
                    year = item.firstAirDate?.substringBefore('-').orEmpty(),
                    title = item.name.orEmpty(),
                    subtitle = job,
                    onClick = { onItemClick.onClick(item.id) },
                )
            }
        }
    }
}

/**
 * Mirrors MoviesKnownForDialog for TV credits: it hides the sheet, then clears showDialog and
 * passes the selected id to onClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TvShowsKnownForDialog(
    showDialog: MutableState<Boolean>,
    tvCast: PersistentList<PersonTvShowCast>,
    tvCrew: PersistentList<PersonTvShowCrew>,
    onClick: (contentId: Int?) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    AppModalBottomSheet(
        onDismissRequest = { showDialog.value = false },
        sheetState = sheetState,
    ) {
        TvShowsColumn(tvCast, tvCrew) { id ->
            // Close the sheet before navigating to the selected TV show
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // Clearing the state removes this sheet from composition through the caller's when
                // branch.
                showDialog.value = false
                onClick(id)
            }
        }
    }
}

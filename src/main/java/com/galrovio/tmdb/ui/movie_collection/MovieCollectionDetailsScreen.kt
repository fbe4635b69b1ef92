/*
 * Renders the details screen for a movie collection by switching on the view model's state. In the
 * Idle state it starts loading for the given collection id. Loading shows the top bar and a
 * progress spinner, Error shows a dialog that navigates back when dismissed, and Success hands the
 * collection to MovieCollectionContent. That composable lays a backdrop image under a scrolling
 * list with a header, an overview and one clickable CollectionListItem card per collection part.
 */
package com.galrovio.tmdb.ui.movie_collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.DetailsBackdropImage
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.HeaderContent
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.OverviewContent
import com.galrovio.tmdb.ui.common.Rating
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.itemWidthMedium
import com.galrovio.tmdb.ui.utils.itemWidthSmall

@Composable
fun MovieCollectionDetailsScreen(
    navController: NavController,
    model: MovieCollectionScreenViewModel = hiltViewModel(),
    collectionId: Int,
) {
    // The state read below comes from this instance, so init, the recomposition it triggers and
    // the rendered branch all go through the same view model.
    val viewModel: MovieCollectionScreenViewModel = hiltViewModel()
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.statusBars)
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // Reading state.value inside composition subscribes this block, so each state change
            // recomposes it into a different branch.
            when (val state = viewModel.state.value) {
                is MovieCollectionScreenState.Idle -> {
                    // Keyed on Unit, the effect runs once while the Idle branch stays in
                    // composition, so recomposition does not call init again; once the state
                    // leaves Idle the branch and its effect are removed.
                    LaunchedEffect(Unit) {
                        viewModel.init(collectionId)
                    }
                }
                is MovieCollectionScreenState.Loading -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        DetailsTopAppBarWithNavController(
                            navController = navController
                        )
                        CircularProgressIndicator(
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
                is MovieCollectionScreenState.Success -> {
                    // The click handler built from navController is passed down as a plain (Int)
                    // -> Unit, so the content and list items need no navigation code of their own.
                    MovieCollectionContent(
                        collection = state.collection,
                        navController = navController,
                        onMovieClick = TvShowsClickHandler(5, navController)
                    )
                }
                is MovieCollectionScreenState.Error -> {
                    DetailsTopAppBarWithNavController(
                        navController = navController
                    )
                    // Dismissing the dialog pops this screen instead of retrying, so the only way
                    // back to Idle is opening the screen again.
                    ErrorAlertDialog(
                        onDismiss = { navController.navigateUp() }
                    )
                }
            }
        }
    }
}

@Composable
fun MovieCollectionContent(
    collection: Collection,
    navController: NavController,
    onMovieClick: (Int) -> Unit
) {
    // Emitted before the Column, so inside the screen's Box the backdrop is drawn beneath the top
    // bar and list.
    DetailsBackdropImage(
        imagePath = collection.backdropPath
    )
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        DetailsTopAppBarWithNavController(
            navController = navController
        )
        // Header and overview are single items placed ahead of the parts, so they scroll away with
        // the list instead of staying pinned.
        LazyColumn {
            item {
                HeaderContent(
                    imageUrl = collection.posterPath
                ) {
                    Text(
                        text = collection.name ?: "",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            item {
                OverviewContent(
                    text = collection.overview
                )
            }
            // A null parts list becomes empty, leaving only the header and overview rows.
            items(collection.parts.orEmpty()) {
                // Null titles show as an empty string, and the part's id goes through
                // intOrMinusOne before it reaches onMovieClick.
                CollectionListItem(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        end = 8.dp,
                        top = 0.dp,
                        bottom = 8.dp
                    ),
                    title = it.title ?: "",
                    posterPath = it.posterPath,
                    subtitle = it.releaseDate,
                    voteAverage = it.voteAverage,
                    voteCount = it.voteCount,
                    onClick = { onMovieClick.invoke(it.id.intOrMinusOne()) }
                )
            }
        }
    }
}

/**
 * Builds one card for a collection part, with the poster on the left and the title, optional
 * subtitle and optional rating stacked on the right; the whole row calls onClick.
 */
@Composable
fun CollectionListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    posterPath: String? = null,
    voteAverage: Double?,
    voteCount: Int?,
    onClick: () -> Unit
) {
    ContentCard(
        modifier = modifier
    ) {
        // Because clickable is on the Row, taps on the poster and on the text both fire onClick.
        Row(
            modifier = Modifier
                .heightIn(min = itemWidthMedium)
                .fillMaxWidth()
                .clickable { onClick.invoke() }
        ) {
            // Fixed width and height keep every poster the same size whatever image loads, so the
            // cards line up.
            Image(
                url = posterPath,
                modifier = Modifier
                    .width(itemWidthSmall)
                    .height(itemWidthMedium)
            )
            // Matching the Row's minimum height lets Arrangement.Center vertically centre short
            // text against the poster.
            Column(
                modifier = Modifier
                    .heightIn(min = itemWidthMedium)
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Capped at two lines with no overflow setting, so long titles are cut off without
                // an ellipsis.
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The Text below is skipped for a null, empty or whitespace-only subtitle, and the
                // check smart-casts subtitle to non-null.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        modifier = Modifier.padding(top = 6.dp),
                        text = subtitle,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Rating needs both values, and a count of 0 hides it. For example, voteAverage
                // 7.5 with voteCount 0 shows no rating rather than an average backed by no votes.
                if (voteAverage != null && voteCount != null && voteCount > 0) {
                    Rating(
                        modifier = Modifier.padding(top = 16.dp),
                        voteAverage = voteAverage,
                        voteCount = voteCount
                    )
                }
            }
        }
    }
}

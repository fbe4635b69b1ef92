/*
 * Shows the reviews of one media item as a scrollable list of cards, drawn from the state held by
 * ReviewsListScreenViewModel. In the Idle state the screen asks the view model to load by sending
 * an Init action with mediaId and mediaType, and the other branches draw whichever Loading,
 * Success or Error state it reports next. Success fills both the top bar title and the list.
 * Tapping a review logs a metrica event and opens that review's details screen, while Error shows
 * a dialog whose dismissal leaves the screen.
 */
package com.galrovio.tmdb.ui.reviews_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.common.Card
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.ReviewItem
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

@Composable
fun ReviewsListScreen(
    navController: NavController,
    viewModel: ReviewsListScreenViewModel = hiltViewModel(),
    mediaId: Int,
    mediaType: MediaType
) {
    // Read on each recomposition, so the top bar and the body below always draw the same state.
    val screenState = viewModel.currentState.value

    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController = navController, title = {
                if (screenState is ReviewsListScreenState.Success) {
                    // The bar has no title outside Success, or when the title is null.
                    screenState.title?.let { title ->
                        Text(
                            text = title,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            })
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            when (screenState) {
                ReviewsListScreenState.Idle -> {
                    // Keyed on Unit, so Init is sent once for as long as the Idle branch stays in
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        viewModel.doAction(ReviewsListScreenAction.Init(mediaId, mediaType))
                    }
                }

                ReviewsListScreenState.Loading -> {
                    // Shown in place of the list while reviews are loading.
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                is ReviewsListScreenState.Success -> {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // One padded card per review, in the order the state holds them.
                        items(screenState.reviews) { review ->
                            Card(modifier = Modifier.padding(8.dp)) {
                                ReviewItem(review = review) {
                                    // The event records only the media type, not which review was
                                    // tapped.
                                    reportMetricaEvent(
                                        "ReviewsListScreen OnReviewClick",
                                        mapOf("Type" to mediaType)
                                    )
                                    // A null review id is passed through orEmpty before
                                    // navigating.
                                    navController.navigateTo(
                                        Screen.ReviewDetails(review.id.orEmpty())
                                    )
                                }
                            }
                        }
                    }
                }

                ReviewsListScreenState.Error -> {
                    // Dismissing the dialog pops this screen off the back stack rather than
                    // retrying the load.
                    ErrorAlertDialog(
                        onDismiss = { navController.popBackStack() }
                    )
                }
            }
        }
    }
}

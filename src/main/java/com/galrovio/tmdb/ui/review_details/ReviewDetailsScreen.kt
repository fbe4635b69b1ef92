/*
 * Shows one review inside a scaffold whose top bar and content both follow the view model's state.
 * The Idle state asks the model to load the review by id. Loading shows a spinner, and Success
 * shows the review in a scrolling card with the media title in the top bar. Error shows a dialog
 * whose dismissal pops the back stack. The state is read once per composition, so the title and
 * the content branch see the same value.
 */
package com.galrovio.tmdb.ui.review_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.ReviewItem
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.profile.ProfileNavigationAction

@Composable
fun ReviewDetailsScreen(
    navController: NavController,
    viewModel: ReviewDetailsScreenViewModel = hiltViewModel(),
    reviewId: String
) {
    val model = hiltViewModel<ReviewDetailsScreenViewModel>()
    val state = model.state.value
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(
                navController = navController,
                title = {
                    if (state is ReviewDetailsScreenState.Success) {
                        // A null media title leaves the top bar without a title, and no title is
                        // shown before Success is reached.
                        state.review.mediaTitle?.let {
                            Text(
                                text = it,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                }
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                when (state) {
                    ReviewDetailsScreenState.Idle -> {
                        // Keyed on Unit, the effect runs once while the Idle branch stays in
                        // composition, so recompositions in Idle do not call init again; it would
                        // rerun only if this branch left composition and came back.
                        LaunchedEffect(key1 = Unit) {
                            model.init(reviewId = reviewId)
                        }
                    }
                    ReviewDetailsScreenState.Loading -> {
                        CircularProgressIndicator(modifier = Modifier.fillMaxSize())
                    }
                    is ReviewDetailsScreenState.Success -> {
                        // The column scrolls vertically, so a review body longer than the screen
                        // stays reachable.
                        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                            ContentCard(
                                modifier = Modifier.padding(8.dp)
                            ) {
                                ReviewItem(state.review, true)
                            }
                        }
                    }
                    ReviewDetailsScreenState.Error -> {
                        // Index 3 is neither 0 nor 1, so dismissing the dialog only pops the back
                        // stack, reports no metrics event and leaves this screen.
                        ErrorAlertDialog(
                            onDismiss = ProfileNavigationAction(
                                actionIndex = 3,
                                navController = navController
                            )
                        )
                    }
                }
            }
        }
    )
}

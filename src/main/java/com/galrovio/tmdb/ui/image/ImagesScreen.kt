/*
 * Shows a set of images in a swipeable pager whose content follows the view model's state: Idle
 * sends Init with the screen params, Loading shows a progress bar, Success pages through the
 * images and Error shows a dialog that leaves the screen. Snackbar messages arrive as one-off
 * effects from the view model and are collected for as long as the screen is composed. The save
 * button in the top bar uses the pager's current page to pick the image, so it is only offered
 * once images exist.
 */
package com.galrovio.tmdb.ui.image

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.person_details.content.KnownForDialogCallback
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * A pager of zoomable images that opens at params.startPosition; the top bar's action saves the
 * image on screen.
 */
@Composable
fun ImagesScreen(
    navController: NavController,
    viewModel: ImagesScreenViewModel = hiltViewModel(),
    params: ImagesScreenParams
) {
    // The state is read once per composition, and both the top bar's actions and the content below
    // branch on this same snapshot.
    val state = viewModel.stateView.value
    val snackbarHostState = remember { SnackbarHostState() }
    // LaunchedEffect(Unit) starts collecting when the screen enters composition and stops when it
    // leaves. showSnackbar suspends until the snackbar is dismissed, so effects are shown one
    // after another.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ImagesScreenEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.message)
            }
        }
    }
    // The page count follows the current state: 0 pages until the state is Success, then one page
    // per image.
    val pagerState = rememberPagerState(initialPage = params.startPosition) {
        (state as? ImagesScreenState.Success)?.images?.size ?: 0
    }
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(
                navController = navController,
                actions = {
                    if (state is ImagesScreenState.Success) {
                        // currentPage is read when the button is clicked, so the saved image is
                        // the one on screen. The index stays inside images because the pager's
                        // page count is images.size.
                        IconButton(onClick = {
                            reportMetricaEvent("ImagesScreen OnSaveClick")
                            viewModel.onAction(ImagesScreenAction.SaveImage(state.images[pagerState.currentPage]))
                        }) {
                            // The content description comes from R.string.save, so screen readers
                            // announce the button's purpose.
                            Icon(Icons.Rounded.Download, contentDescription = stringResource(R.string.save))
                        }
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Each state maps to exactly one branch, so switching state swaps out the whole body
            // of the screen.
            when (state) {
                // Init is sent once while Idle stays composed. When the view model moves on to
                // Loading, this branch leaves composition.
                ImagesScreenState.Idle -> LaunchedEffect(Unit) {
                    viewModel.onAction(ImagesScreenAction.Init(params))
                }

                // The progress bar spans the width at the top of the content area until the state
                // changes.
                ImagesScreenState.Loading -> LinearProgressIndicator(modifier = Modifier.fillMaxWidth())

                is ImagesScreenState.Success -> HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    AndroidView(
                        factory = { context ->
                            KnownForDialogCallback(page, 2, params, state, viewModel).invoke(context) as View
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer { ImageInteractionHandler(pagerState, page).invoke(this) }
                    )
                }

                // Dismissing the error dialog pops this screen off the back stack.
                ImagesScreenState.Error -> ErrorAlertDialog(onDismiss = { navController.popBackStack() })
            }
        }
    }
}

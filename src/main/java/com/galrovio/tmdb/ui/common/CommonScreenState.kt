package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog

/**
 * Shared handling of a screen's state: IDLE starts loading through onInit, LOADING shows a progress
 * bar, ERROR shows the error dialog whose dismissal calls onBack; SUCCESS shows nothing.
 */
@Composable
fun CommonScreenState(
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    onInit: () -> Unit,
    onBack: () -> Unit,
) {
    when (screenState) {
        // LaunchedEffect keyed on Unit runs onInit once each time IDLE enters composition;
        // recompositions while still IDLE do not call it again.
        ScreenState.IDLE -> LaunchedEffect(Unit) { onInit() }
        ScreenState.LOADING -> LinearProgressIndicator(modifier = modifier.fillMaxWidth())
        ScreenState.ERROR -> ErrorAlertDialog(onDismiss = onBack)
        // SUCCESS adds nothing here, so the caller draws the content itself.
        ScreenState.SUCCESS -> Unit
    }
}

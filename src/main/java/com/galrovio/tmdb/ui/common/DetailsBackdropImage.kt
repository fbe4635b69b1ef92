/*
 * Draws a details-screen backdrop image with a fade into the theme background on top, and skips
 * both when the image path is null.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

@Composable
fun DetailsBackdropImage(imagePath: String?) {
    imagePath?.let {
        // The image spans the full width and 70% of the available height; the gradient is emitted
        // right after it.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.7f),
            size = rememberImageSize(),
            url = it
        )
        BackdropGradient()
    }
}

@Composable
fun BackdropGradient() {
    val backgroundColor = MaterialTheme.colorScheme.background
    // Both themes currently use the same fade into the background color
    val infiniteGradient = if (isSystemInDarkTheme()) {
        // With the default start and end, the gradient runs from the top-left corner toward
        // Offset.Infinite, with the six colors spread evenly. Alpha goes 0.85, 0.65, 0.45 over the
        // first 40% and is opaque from 60% onward.
        Brush.linearGradient(
            listOf(
                backgroundColor.copy(alpha = 0.85f),
                backgroundColor.copy(alpha = 0.65f),
                backgroundColor.copy(alpha = 0.45f),
                backgroundColor,
                backgroundColor,
                backgroundColor
            )
        )
    } else {
        Brush.linearGradient(
            listOf(
                backgroundColor.copy(alpha = 0.85f),
                backgroundColor.copy(alpha = 0.65f),
                backgroundColor.copy(alpha = 0.45f),
                backgroundColor,
                backgroundColor,
                backgroundColor
            )
        )
    }
    // Fills the whole parent, so the gradient covers whatever area it is given.
    Spacer(
        modifier = Modifier.fillMaxSize().background(
            brush = infiniteGradient
        )
    )
}

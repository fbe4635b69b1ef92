/*
 * Bridges Coil's painter-state callback to two shared Compose flags. Each call clears loadingState
 * and sets resultState. The caller's index only decides whether resultState means success (0) or
 * error (any other value).
 */
package com.galrovio.tmdb.ui.media_content

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class ImageLoadStateHandler(
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val index: Int,
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(state: AsyncImagePainter.State) {
        // Any index other than 0 falls into the error branch, so 1, 2 or -1 all count as the error
        // handler.
        when (index) {
            // Success: resultState tracks the success flag
            0 -> {
                loadingState.value = false
                resultState.value = true
            }
            // Error: resultState tracks the error flag
            else -> {
                loadingState.value = false
                resultState.value = true
            }
        }
    }
}

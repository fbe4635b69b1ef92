package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/**
 * Mode 0 handles [AsyncImagePainter.State.Success] and sets the success flag;
 * any other mode handles [AsyncImagePainter.State.Error] and sets the error flag.
 */
class ImageLoadStateHandler(
    private val isLoading: MutableState<Boolean>,
    private val outcomeFlag: MutableState<Boolean>,
    private val mode: Int,
) : (Any) -> Unit {

    /**
     * The cast throws ClassCastException if the state does not match the mode.
     */
    override fun invoke(state: Any) {
        when (mode) {
            // Success: loading stops and the outcome flag is raised.
            0 -> {
                state as AsyncImagePainter.State.Success
                isLoading.value = false
                outcomeFlag.value = true
            }

            else -> {
                state as AsyncImagePainter.State.Error
                isLoading.value = false
                outcomeFlag.value = true
            }
        }
    }
}

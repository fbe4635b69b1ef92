package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable

@Suppress("unused")
/**
 * Static object for lambda creation from Rating composable
 */
internal object RatingLambda3 {
    /**
     * voteCount is omitted here, so Rating falls back to its default count.
     */
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        Rating(
            voteAverage = 9.5
        )
    }
}

package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable

@Suppress("unused")
/**
 * Static object for lambda creation from Rating composable
 */
internal object RatingLambda1 {
    /**
     * Rating with both an average and a count, here 9.5 from 678 votes.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Rating(
            voteAverage = 9.5,
            voteCount = 678
        )
    }
}

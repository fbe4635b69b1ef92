package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("unused")
/**
 * Static object for lambda creation from Rating composable
 */
internal object RatingLambda4 {
    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        Surface {
            // Same themed Surface wrapper, applied to the rating that has no vote count.
            RatingLambda3.`lambda-3`()
        }
    }
}

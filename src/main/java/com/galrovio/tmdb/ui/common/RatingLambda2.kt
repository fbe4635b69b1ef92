package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("unused")
/**
 * Static object for lambda creation from Rating composable
 */
internal object RatingLambda2 {
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        Surface {
            // The Surface gives the shared rating lambda themed background and content colours.
            RatingLambda1.`lambda-1`()
        }
    }
}

package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("unused")
/**
 * Static object for lambda creation from RecommendationsContent composable
 */
internal object RecommendationsContentLambda5 {
    @JvmField
    val `lambda-5`: @Composable () -> Unit = {
        Surface {
            // Wraps the recommendations-only lambda in a Surface for themed colours.
            RecommendationsContentLambda4.`lambda-4`()
        }
    }
}

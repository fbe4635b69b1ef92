package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("unused")
/**
 * Static object for lambda creation from RecommendationsContent composable
 */
internal object RecommendationsContentLambda3 {
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        Surface {
            // Wraps the shared two-section lambda in a Surface so it uses themed colours.
            RecommendationsContentLambda2.`lambda-2`()
        }
    }
}

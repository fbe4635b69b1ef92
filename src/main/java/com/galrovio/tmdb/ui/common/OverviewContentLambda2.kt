package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("unused")
/**
 * Static object for lambda creation from OverviewContent composable
 */
internal object OverviewContentLambda2 {
    /**
     * Wraps the shared overview lambda in a Surface so it gets the theme's background and content
     * colour.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        Surface { OverviewContentLambda1.`lambda-1`() }
    }
}

/*
 * Holds a shared composable that renders OverviewContent with the overview_content_title string
 * resource as its text.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

@Suppress("unused")
/**
 * Static object for lambda creation from OverviewContent composable
 */
internal object OverviewContentLambda1 {
    /**
     * Static field; OverviewContentLambda2 calls it inside a Surface.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        OverviewContent(
            text = stringResource(R.string.overview_content_title)
        )
    }
}

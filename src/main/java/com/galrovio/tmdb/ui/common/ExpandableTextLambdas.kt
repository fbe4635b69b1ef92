/*
 * Wraps ExpandableText around the overview string resource, and offers a version placed inside a
 * Surface.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

/**
 * The text with ExpandableText's defaults: three lines, collapsed, expandable.
 */
val expandableTextLambda = @Composable {
    ExpandableText(
        stringResource(R.string.overview_screen_overview)
    )
}
/**
 * Surface supplies a themed background and content color, which the bare lambda lacks.
 */
val expandableTextSurfaceLambda = @Composable { Surface(content = expandableTextLambda) }

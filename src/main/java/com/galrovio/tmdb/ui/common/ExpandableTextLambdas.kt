package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

/**
 * Arguments are passed by position, so their meaning follows the ExpandableText parameter order;
 * reordering that signature silently changes this call.
 */
val expandableTextLambda = @Composable {
    ExpandableText(
        stringResource(R.string.overview_screen_overview),
        0,
        false,
        false
    )
}
/**
 * Wraps the shared text lambda so the text picks up Surface colors.
 */
val expandableTextSurfaceLambda = @Composable { Surface(content = expandableTextLambda) }

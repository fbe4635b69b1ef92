/*
 * Holds one shared composable that shows the media_content_geners string as a bold header, kept to
 * one line and ending in an ellipsis when too wide.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.galrovio.tmdb.R

@Suppress("unused")
internal object MediaContentLambda3 {
    /**
     * Exposed as a static field, so all callers share one lambda; it needs a ColumnScope receiver.
     */
    @JvmField
    val `lambda-3`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.media_content_geners),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

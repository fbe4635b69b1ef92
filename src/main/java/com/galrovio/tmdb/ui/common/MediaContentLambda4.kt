/*
 * Holds one shared composable that shows the media_content_collection string as a bold,
 * single-line header, ellipsized when it overflows.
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
internal object MediaContentLambda4 {
    /**
     * Exposed as a static field so one lambda is reused; it can only be invoked where a
     * ColumnScope is in scope.
     */
    @JvmField
    val `lambda-4`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.media_content_collection),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/*
 * Holds a shared composable that shows the recommendations_content_recommendations string as a
 * bold header, limited to one line and ellipsized when it overflows; it must be invoked from a
 * ColumnScope.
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
/**
 * Static object for lambda creation from RecommendationsContent composable
 */
internal object RecommendationsContentLambda1 {
    /**
     * Kept in a static field so one lambda instance serves every call.
     */
    @JvmField
    val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.recommendations_content_recommendations),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

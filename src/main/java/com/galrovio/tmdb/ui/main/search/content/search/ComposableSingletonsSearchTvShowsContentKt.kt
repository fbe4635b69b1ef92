/*
 * Publishes a column-scoped composable lambda that passes its ColumnScope receiver to the shared
 * TV show no-results renderer.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@JvmField
internal val tvShowsContentLambda: @Composable ColumnScope.() -> Unit = {
    ComposableSingletonsSearchTvShowsContentKt1.instance(this)
}

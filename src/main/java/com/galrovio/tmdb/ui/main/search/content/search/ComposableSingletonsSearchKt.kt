/*
 * Holds three top-level composable lambdas for the search screen: a title, a close icon and a
 * row-scoped button label. Each one forwards to its renderer's shared instance.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@JvmField
internal val titleLambda: @Composable () -> Unit = {
    ComposableSingletonsSearchKt1.instance()
}

@JvmField
internal val closeIconLambda: @Composable () -> Unit = {
    ComposableSingletonsSearchKt2.instance()
}

@JvmField
internal val searchButtonTextLambda: @Composable RowScope.() -> Unit = {
    ComposableSingletonsSearchKt3.instance(this)
}

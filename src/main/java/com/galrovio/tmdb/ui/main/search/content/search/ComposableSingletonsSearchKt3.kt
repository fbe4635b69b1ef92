/*
 * Renders the search button label as plain text from the search_button resource. It receives the
 * RowScope passed on by searchButtonTextLambda.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

internal class ComposableSingletonsSearchKt3 {
    @androidx.compose.runtime.Composable
    operator fun invoke(it: RowScope) {
        Text(
            text = stringResource(R.string.search_button)
        )
    }

    companion object {
        val instance =
            ComposableSingletonsSearchKt3()
    }
}

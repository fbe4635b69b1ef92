/*
 * Draws the search title as a single line of primary-colored text taken from the search string
 * resource.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.galrovio.tmdb.R

internal class ComposableSingletonsSearchKt1 {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // maxLines = 1 caps the title at one line, so TextOverflow.Ellipsis truncates long text
        // with an ellipsis instead of letting it wrap.
        Text(
            text = stringResource(R.string.search),
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    companion object {
        val instance = ComposableSingletonsSearchKt1()
    }
}

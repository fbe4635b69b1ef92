package com.galrovio.tmdb.ui.movie_collection

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

object ComposableSingletons {
    /**
     * Preview content: one row with sample values and one with the not available placeholders,
     * zero rating and zero votes.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Column {
            CollectionListItem(title = "Title", subtitle = "11-11-2021", voteAverage = 9.5, voteCount = 678, onClick = {})
            CollectionListItem(
                title = stringResource(id = R.string.not_available),
                subtitle = stringResource(id = R.string.not_available),
                voteAverage = 0.0,
                voteCount = 0,
                onClick = {},
            )
        }
    }
    /**
     * Wraps the preview column in a Surface so it renders with theme background.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }
}

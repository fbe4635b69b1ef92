/*
 * Draws the label for the person details "known for" button. PersonDetailsKnownForButtonLabel
 * builds a FilledTonalButtonContent and runs its RowScope content inside the caller's row. The
 * content is a centred column. Its first line is a row with a movie icon and the movies text, and
 * a second "known for" line is added under it.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Movie
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R

private class FilledTonalButtonContent(
    private val showSecondaryText: Boolean
) {
    @Composable
    operator fun RowScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.Movie,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
                Text(text = stringResource(id = R.string.movies))
            }
            // The second line shows only when showSecondaryText is false, so passing true leaves
            // just the icon and the movies text.
            if (!showSecondaryText) {
                Text(text = stringResource(id = R.string.known_for))
            }
        }
    }
}

/**
 * with makes the new content object the receiver, and the labelled this passes the caller's
 * RowScope through to the extension invoke.
 */
@Composable
internal fun RowScope.PersonDetailsKnownForButtonLabel(showSecondaryText: Boolean) =
    with(FilledTonalButtonContent(showSecondaryText)) { this@PersonDetailsKnownForButtonLabel.invoke() }

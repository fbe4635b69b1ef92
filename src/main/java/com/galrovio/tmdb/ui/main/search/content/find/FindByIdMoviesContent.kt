/*
 * Shows the movies found by an id search inside an expandable card titled with the movies label.
 * An empty list gets a centered nothing-found message and a count of zero. Otherwise, the card
 * shows the result count and hands the list and onItemClick to MediaLazyRow.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.MediaLazyRow
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard

import kotlinx.collections.immutable.PersistentList

@Composable
fun FindByIdMoviesContent(
    movies: PersistentList<MediaResult>,
    onItemClick: NavigationClickHandler
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both branches use the same title and differ only in count and body, so the card is still
        // shown when nothing matches.
        if (movies.isEmpty()) {
            ExpandableContentCard(
                title = stringResource(id = R.string.movies),
                count = 0
            ) {
                Text(
                    text = stringResource(id = R.string.find_by_id_nothing_found_e),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    textAlign = TextAlign.Center
                )
            }
        } else {
            ExpandableContentCard(
                title = stringResource(id = R.string.movies),
                count = movies.size
            ) {
                // Leaves 8 dp of space above the row.
                Spacer(Modifier.size(8.dp))
                // The count passed above is movies.size, so with three results the card reports 3
                // and the row receives all three items.
                MediaLazyRow(movies, onItemClick = onItemClick)
            }
        }
    }
}

/*
 * Shows the TV shows found by an ID lookup inside an expandable card labelled with their count.
 * The row of items and the click handling are left to MediaLazyRow, which gets the same selection
 * handler. When the list is empty, the card is still drawn with a count of 0 and an empty body.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.MediaLazyRow
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard

import kotlinx.collections.immutable.PersistentList

@Composable
fun FindByIdTvShowsContent(
    tvShows: PersistentList<MediaResult>,
    onShowSelected: NavigationClickHandler
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (tvShows.isEmpty()) {
            ExpandableContentCard(
                title = stringResource(R.string.search_screen_find_by_id_tv_shows),
                count = 0,
                content = {}
            )
        } else {
            // The 8 dp spacer separates the card header from the row and is added only when there
            // are shows to display.
            ExpandableContentCard(
                title = stringResource(R.string.search_screen_find_by_id_tv_shows),
                count = tvShows.size,
                content = {
                    Spacer(Modifier.height(8.dp))
                    MediaLazyRow(tvShows, onShowSelected)
                }
            )
        }
    }
}

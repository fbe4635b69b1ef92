/*
 * Shows the episodes returned by an id lookup inside an expandable card titled with the episodes
 * string and labelled with their count. An empty list gives a card with count 0 and no body.
 * Otherwise the card holds a horizontal row that snaps to items, and tapping an item hands that
 * episode to the navigation handler.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.ListItemContent
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import kotlinx.collections.immutable.PersistentList

@Composable
fun FindByIdTvShowEpisodesContent(
    episodes: PersistentList<TvShowEpisode>,
    onClick: NavigationClickHandler
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no episodes, the card body stays empty, so no row or scroll state is created.
        if (episodes.isEmpty()) {
            ExpandableContentCard(
                title = stringResource(R.string.episodes),
                count = 0
            ) {}
        } else {
            ExpandableContentCard(
                title = stringResource(R.string.episodes),
                count = episodes.size,
            ) {
                // The snap fling behavior is built from this same list state, so a fling settles
                // on an item boundary rather than stopping partway through an item.
                val scrollState = rememberLazyListState()
                val flingBehavior = rememberSnapFlingBehavior(lazyListState = scrollState)

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = scrollState,
                    contentPadding = PaddingValues(start = 8.dp, end = 8.dp),
                    flingBehavior = flingBehavior
                ) {
                    items(episodes) { episode ->
                        episode.apply {
                            // Inside apply, the unqualified fields and `this` refer to the
                            // episode. A null name becomes an empty title, and season 2, episode 5
                            // gives the subtitle "S.2 E.5". The click passes the whole episode to
                            // the handler.
                            ListItemContent(
                                title = name ?: "",
                                subtitle = "S.$seasonNumber E.$episodeNumber",
                                rating = voteAverage,
                                caption = stillPath,
                                onClick = { onClick(this) }
                            )
                        }
                    }
                }
            }
        }
    }
}

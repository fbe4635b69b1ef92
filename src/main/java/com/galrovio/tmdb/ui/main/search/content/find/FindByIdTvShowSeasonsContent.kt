/*
 * Shows the seasons found by an ID lookup in an expandable card whose header carries the season
 * count and whose body is a horizontal row that snaps to items. An empty list still draws the
 * card, with a count of 0 and no body, so the section heading stays on screen. Tapping an item
 * hands that season to the given navigation handler.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.ListItemContent
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard

import kotlinx.collections.immutable.PersistentList

@Composable
fun FindByIdTvShowSeasonsContent(
    seasons: PersistentList<TvShowSeason>,
    onSeasonSelected: NavigationClickHandler
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both branches pass the same title string and differ only in count and body, so a change
        // to the heading has to be made in both places.
        if (seasons.isEmpty()) {
            ExpandableContentCard(
                title = stringResource(R.string.search_screen_find_by_id_tv_seasons),
                count = 0, content = {}
            )
        } else {
            // The list state is created inside the card's content and shared with the snap fling
            // behavior, so a fling settles on an item edge of this same row.
            ExpandableContentCard(
                title = stringResource(R.string.search_screen_find_by_id_tv_seasons),
                count = seasons.size,
                content = {
                    val listState = rememberLazyListState()
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
                    ) {
                        // For season number 3 the subtitle reads "S.3". A null name becomes an
                        // empty title, and the poster path is passed in as the caption.
                        items(seasons) { season ->
                            ListItemContent(
                                title = season.name.orEmpty(),
                                subtitle = "S.${season.seasonNumber}",
                                rating = season.voteAverage,
                                caption = season.posterPath,
                                onClick = { onSeasonSelected(season) })
                        }
                    }
                }
            )
        }
    }
}

/*
 * Renders the TV shows section of search results in the same shape as the people section. A
 * present results list becomes an ExpandableContentCard titled with the tv_shows string, and a
 * non-empty list is drawn by MediaLazyRow, which receives onTvShowClick directly. The card's count
 * and expandable flag both come from the response's totalResults, and onMoreClick is forwarded to
 * the card.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.MediaLazyRow
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import com.galrovio.tmdb.ui.main.search.SearchMoreClickHandler
import com.galrovio.tmdb.ui.utils.intOrMinusOne

import kotlinx.collections.immutable.toPersistentList

@Composable
fun SearchTvShowsContent(
    response: Response<TvShowListResult>?,
    onMoreClick: SearchMoreClickHandler,
    onTvShowClick: NavigationClickHandler,
) {
    // The results are turned into a persistent list, which is the collection handed to
    // MediaLazyRow. A null response or null results renders nothing.
    response?.results?.toPersistentList()?.let { showsList ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showsList.isEmpty()) {
                // With no shows, the card appears with count 0, default expansion and no
                // more-click handler, and its content is empty.
                ExpandableContentCard(title = stringResource(id = R.string.tv_shows), count = 0) {
                    // No-op composable
                }
            } else {
                // Expansion is turned on only when the overall total exceeds 20. For example,
                // totalResults of 21 gives true and 12 gives false, whatever number of shows this
                // page holds.
                val isExpandable = response.totalResults.intOrMinusOne() > 20
                ExpandableContentCard(
                    title = stringResource(id = R.string.tv_shows),
                    count = response.totalResults.intOrMinusOne(),
                    expanded = isExpandable,
                    onMoreClick = onMoreClick
                ) {
                    MediaLazyRow(
                        items = showsList,
                        onItemClick = onTvShowClick
                    )
                }
            }
        }
    }
}

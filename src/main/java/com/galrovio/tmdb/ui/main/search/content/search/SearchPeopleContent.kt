/*
 * Renders the people section of search results. When a response with a results list is present, it
 * shows an ExpandableContentCard titled with the people string. A non-empty list fills that card
 * with a horizontally snapping LazyRow of PeopleItem entries. The card's more action goes to
 * onMoreClick, and tapping a person passes that person's id, converted with intOrMinusOne, to
 * onPersonClick.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.PeopleItem
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import com.galrovio.tmdb.ui.main.search.SearchMoreClickHandler
import com.galrovio.tmdb.ui.utils.intOrMinusOne

@Composable
fun SearchPeopleContent(
    response: Response<PeopleListResult>?,
    onMoreClick: SearchMoreClickHandler,
    onPersonClick: NavigationClickHandler,
) {
    // When response is null or its results are null, nothing is emitted at all, so the section
    // disappears instead of showing an empty card.
    response?.results?.let { peopleList ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (peopleList.isEmpty()) {
                // An empty list still shows the card, with a zero count. Expanded and onMoreClick
                // are left at the card's defaults, and the content lambda draws nothing.
                ExpandableContentCard(title = stringResource(id = R.string.people), count = 0) {
                    // No-op composable
                }
            } else {
                // The threshold uses the total across the whole search, not the size of this page.
                // For example, totalResults of 35 gives true, while 20 gives false even if the
                // page holds fewer items.
                val isExpandable = response.totalResults.intOrMinusOne() > 20
                ExpandableContentCard(
                    title = stringResource(id = R.string.people),
                    count = response.totalResults.intOrMinusOne(),
                    expanded = isExpandable,
                    onMoreClick = onMoreClick
                ) {
                    // The same list state goes to both the row and the snap fling behavior, so
                    // that flings settle on item boundaries of this row.
                    val lazyListState = rememberLazyListState()

                    LazyRow(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(end = 8.dp, start = 8.dp),
                        flingBehavior = rememberSnapFlingBehavior(
                            lazyListState = lazyListState
                        )
                    ) {
                        // Names go through orEmpty, so a missing name renders as blank text.
                        // profilePath is passed on unchanged, and the id conversion happens only
                        // when a person is clicked.
                        items(peopleList) { item ->
                            PeopleItem(
                                name = item.name.orEmpty(),
                                profilePath = item.profilePath,
                                onClick = { onPersonClick(item.id.intOrMinusOne()) }
                            )
                        }
                    }
                }
            }
        }
    }
}

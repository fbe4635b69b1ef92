/*
 * Renders the collections part of search results as an expandable card that holds a horizontally
 * snapping row of collection posters. SearchCollectionsContent picks between an empty card and a
 * filled one based on the result list. It hands each list entry to CollectionItem, which draws a
 * poster card with a title under it. Clicks go back out through two callbacks: one for the card's
 * more action and one that carries the clicked collection's id.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import com.galrovio.tmdb.ui.utils.itemHeight
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import com.galrovio.tmdb.ui.utils.intOrMinusOne

@Composable
fun SearchCollectionsContent(
    response: Response<Collection>?,
    onMoreClick: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    // When the response or its results list is null, nothing is drawn, not even the header; an
    // empty list still shows the header.
    response?.results?.let { list ->
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // An empty list still shows the section header, with a count of 0, expanded set to
            // false and no more action.
            if (list.isEmpty()) {
                ExpandableContentCard(
                    title = stringResource(R.string.search_header_collections),
                    expanded = false,
                    count = 0,
                    onMoreClick = null
                ) {}
            } else {
                // The count comes from totalResults for the whole search, not from this list's
                // size, so 45 total results with 20 items loaded shows 45 in the header.
                val count = response.totalResults.intOrMinusOne()
                // expanded is true only when the total is above 20: 21 gives true, while exactly
                // 20 gives false.
                ExpandableContentCard(
                    title = stringResource(R.string.search_header_collections),
                    count = count,
                    expanded = count > 20,
                    onMoreClick = onMoreClick
                ) {
                    // The row and the snap fling behavior share this one remembered state, so
                    // flings settle on item positions and the scroll position survives
                    // recomposition.
                    val state = rememberLazyListState()
                    LazyRow(
                        contentPadding = PaddingValues(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        flingBehavior = rememberSnapFlingBehavior(state),
                        state = state
                    ) {
                        items(list) { item ->
                            CollectionItem(item) {
                                // The raw id goes through intOrMinusOne before it reaches the
                                // caller.
                                onItemClick(item.id.intOrMinusOne())
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CollectionItem(
    collection: Collection,
    onClick: () -> Unit
) {
    // clip comes before clickable, so the click indication is clipped to the medium shape rather
    // than drawn as a plain rectangle.
    val modifier = Modifier
        .wrapContentSize()
        .width(itemWidthSmall)
        .clip(MaterialTheme.shapes.medium)
        .clickable { onClick() }
    Column(
        modifier = modifier
    ) {
        ContentCard(
            modifier = Modifier
                .height(itemHeight)
                .width(itemWidthSmall)
        ) {
            Image(
                url = collection.posterPath,
                modifier = Modifier.fillMaxSize(),
                imageVector = Icons.Rounded.Person
            )
        }
        // A null name gives an empty text line, so every item keeps the same layout under its
        // poster.
        Text(
            text = collection.name ?: "",
            modifier = Modifier.padding(2.dp),
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

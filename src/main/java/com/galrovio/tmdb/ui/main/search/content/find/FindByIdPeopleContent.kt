/*
 * Shows people search results as one expandable card in a top-aligned column. An empty list still
 * gets the card, with a count of zero and no body. Otherwise the card's body is a horizontal row
 * of person items, and tapping an item sends that person's id to the navigation handler.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.PeopleItem
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import kotlinx.collections.immutable.PersistentList

@Composable
fun FindByIdPeopleContent(
    people: PersistentList<PeopleListResult>,
    onClick: NavigationClickHandler
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty case still draws the card header with a count of 0 and an empty body lambda,
        // so the section stays visible.
        if (people.isEmpty()) {
            ExpandableContentCard(stringResource(id = R.string.peoples), 0, false, null) {

            }
        } else {
            ExpandableContentCard(
                stringResource(id = R.string.peoples),
                people.size,
                false,
                null
            ) {
                val listState = rememberLazyListState()
                // The fling behaviour is built from the same list state as the row, so a fling
                // settles on an item boundary instead of stopping part-way.
                val flingBehavior = rememberSnapFlingBehavior(listState)
                LazyRow(
                    Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    reverseLayout = false,
                    flingBehavior = flingBehavior
                ) {
                    // The row builds items by index, so it reads people[it] for indices 0 through
                    // size minus one. With three people, that means indices 0, 1 and 2.
                    items(people.size) {
                        with(people[it]) {
                            // A missing name is shown as an empty string rather than null.
                            PeopleItem(
                                this.name ?: "",
                                Modifier,
                                this.profilePath,
                                null,
                                false
                            ) {
                                // The id goes through intOrMinusOne before it reaches the handler,
                                // so the handler always receives an Int.
                                onClick(this.id.intOrMinusOne())
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a person's profile images as a horizontally scrolling, snapping row inside a titled card,
 * and reports taps by position. It reads the nested profile list from the person and renders
 * nothing when that list is null or empty. Each image sits in a fixed-width card, and tapping a
 * card passes its index to the image handler.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.image.ImageInteractionHandler
import com.galrovio.tmdb.ui.utils.itemWidth
import com.galrovio.tmdb.ui.utils.itemWidthMedium

@Composable
fun PersonDetailsProfilesContent(
    person: Person,
    onClick: ImageInteractionHandler,
) {
    // Keyed on person's profiles, so a later change to them is picked up while this stays in the
    // tree.
    val profiles = remember(person.profiles) { person.profiles?.profiles }

    // Returning early adds no card at all, so a missing or empty gallery takes up no space instead
    // of showing an empty titled card.
    if (profiles.isNullOrEmpty()) return

    ContentCard2(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        title = stringResource(id = R.string.images),
    ) {
        // One list state drives both scrolling and the snap fling, so a fling comes to rest
        // aligned with the items of this row.
        val state = rememberLazyListState()
        // The row height is itemWidthMedium while each card is itemWidth wide, and each image
        // fills its card.
        LazyRow(
            modifier = Modifier.height(height = itemWidthMedium),
            state = state,
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = rememberSnapFlingBehavior(state),
        ) {
            // The index is the image's position in profiles, so the handler must look it up in
            // that same list. For example, tapping the third image calls onClick with 2.
            itemsIndexed(profiles) { index, image ->
                ContentCard(modifier = Modifier.width(itemWidth).clickable { onClick.invoke(index) }) {
                    Image(
                        url = image.filePath,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

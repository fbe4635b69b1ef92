package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrovio.tmdb.models.domain.common.Image
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.utils.itemWidth

/**
 * One profile image of a person as a clickable card of the row's item width.
 */
@Composable
fun PersonProfileItem(image: Image, onClick: () -> Unit) {
    // The width is fixed by itemWidth, the height is left to the card, and the whole card is the
    // click target.
    ContentCard(modifier = Modifier.width(itemWidth).clickable { onClick() }) {
        // The image fills the card, so the card's size sets the layout, not the picture's.
        Image(url = image.filePath, modifier = Modifier.fillMaxSize())
    }
}

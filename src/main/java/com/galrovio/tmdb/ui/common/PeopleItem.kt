/*
 * Draws a tappable person card: a fixed-size image card, a bold two-line name and, when present, a
 * two-line description in the primary color. The outer column sets the total width, and the inner
 * column carries the clip, the click handler and the padding, so a tap anywhere on the image or
 * texts calls onClick.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.ui.utils.itemWidthMedium
import com.galrovio.tmdb.ui.utils.itemWidthSmall

@Composable
fun PeopleItem(
    name: String,
    modifier: Modifier = Modifier,
    profilePath: String?,
    description: String? = null,
    isLarge: Boolean = false, //todo small/large
    onClick: () -> Unit = {},
) {
    // isLarge picks itemWidthMedium and the default picks itemWidthSmall, so the card width
    // follows the flag's name.
    val width = if (isLarge) itemWidthMedium else itemWidthSmall
    // The height is itemWidthSmall in both cases, so the default card is square and isLarge
    // changes only its width.
    val heigth = itemWidthSmall
    // The outer width reserves the card width plus 8dp, which is room for the image and the inner
    // 4dp padding on each side; the height follows the image and the texts.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .width(width + 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clipping before clickable keeps the ripple inside the large shape; padding after
        // clickable puts the 4dp inset inside the touch area.
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.large)
                .clickable { onClick() }
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ContentCard(
                modifier = Modifier
                    .width(width)
                    .height(heigth),
            ) {
                // The image is given the same size as its card and receives the possibly null
                // profilePath together with the Person icon.
                Image(
                    modifier = Modifier
                        .height(heigth)
                        .width(width),
                    url = profilePath,
                    imageVector = Icons.Rounded.Person,
                )
            }

            // minLines and maxLines are both 2, so a short name still takes two lines and cards in
            // a row keep the same height, while a longer name is cut with an ellipsis.
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(2.dp),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A null, empty or whitespace-only description drops this block entirely, so such
            // cards end after the name.
            if (description != null && description.isNotBlank()) {
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(2.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

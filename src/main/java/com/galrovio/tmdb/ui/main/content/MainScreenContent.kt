/*
 * Draws one collapsible home-screen section as a card: a header row, plus a horizontal media row
 * while it is open. Neither function keeps its own expanded state. The caller passes isExpanded in
 * and gets toggle requests back through onExpandClick, so the section changes only after the
 * caller recomposes it with a new value. SectionHeader reads the same flag to turn the chevron and
 * to fade the "more" chip in or out. onItemClick is passed on unchanged to MediaLazyRow.
 */
package com.galrovio.tmdb.ui.main.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.MediaLazyRow
import kotlinx.collections.immutable.PersistentList

@Composable
fun MainScreenContent(
    title: String,
    mediaList: PersistentList<MediaResult>,
    isExpanded: Boolean,
    onExpandClick: (Boolean) -> Unit,
    onMoreClick: () -> Unit,
    onItemClick: (Int) -> Unit,
) {
    // An empty list returns before anything is drawn, so the section vanishes completely rather
    // than showing a bare title.
    if (mediaList.isEmpty()) return
    // animateContentSize sits before padding, so the card's height animates when the media row is
    // added or removed.
    ContentCard(
        modifier = Modifier
            .animateContentSize()
            .padding(8.dp)
    ) {
        Column {
            SectionHeader(title, isExpanded, onExpandClick, onMoreClick)
            // When the section is collapsed, MediaLazyRow leaves composition instead of being
            // hidden, so any state remembered inside it is dropped.
            if (isExpanded) {
                MediaLazyRow(mediaList, onItemClick)
            }
        }
    }
}

@Composable
fun SectionHeader(
    title: String,
    expanded: Boolean,
    onExpandClick: (Boolean) -> Unit,
    onMoreClick: () -> Unit,
) {
    // A tap anywhere on the header asks for the opposite of the current flag. For example,
    // expanded = true sends onExpandClick(false).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onExpandClick(!expanded) }
    ) {
        // Weight 1f gives this inner row all the width the "more" chip leaves over, so the title
        // and chevron never push the chip out.
        Row(
            modifier = Modifier.weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With fill = false, the title takes only its text width, so a short title has the
            // chevron right beside it. A long title stops at the space left and ends in an
            // ellipsis.
            Text(
                title,
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 12.dp,
                        end = 6.dp,
                        bottom = 12.dp
                    )
                    .weight(1f, fill = false),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // ExpandLess points up at 0° while the section is open and turns to 180° (pointing
            // down) when it is closed. The angle animates between the two.
            val rotation by animateFloatAsState(
                targetValue = if (expanded) 0f else 180f,
                label = "chevron"
            )
            Icon(
                Icons.Rounded.ExpandLess,
                null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .rotate(rotation)
            )
        }
        // Only the fade is animated here; the chip's slot is not kept while it is hidden.
        AnimatedVisibility(
            expanded,
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ElevatedCard(
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer
                ),
                shape = RoundedCornerShape(14.dp)
            ) {
                // This inner clickable takes taps on the chip, so pressing "more" calls
                // onMoreClick and does not also toggle the section.
                Row(
                    modifier = Modifier
                        .clickable(onClick = onMoreClick)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(id = R.string.more),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Icon(
                        Icons.AutoMirrored.Rounded.ArrowForwardIos,
                        null,
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(14.dp)
                    )
                }
            }
        }
    }
}

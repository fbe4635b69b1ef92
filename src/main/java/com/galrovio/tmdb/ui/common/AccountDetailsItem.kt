/*
 * Renders a summary card for a list or account entry: a backdrop image under a tinted overlay,
 * then text lines for title, description, creator and update time, a wrapping row of stat chips,
 * and a lock badge for the isPublic flag. Everything sits in one Box, so later children draw over
 * earlier ones: image, overlay, text column, then badge. Each optional piece appears only when its
 * argument is non-null, and string pieces must also be non-empty, so callers pass null to hide a
 * piece. Whether a backdrop is given decides both the overlay brush and the colour shared by every
 * text line.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccessTime
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material.icons.rounded.Money
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.lists.ListCreator
import com.galrovio.tmdb.ui.utils.formatMoney
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A fixed colour that ignores the theme; the badge icon uses it only when isPublic is true.
 */
private val lockedTint = Color(0xFF4CAF50)

/**
 * Nullable parameters with no default must still be passed explicitly, even as null. Passing
 * onClick as null turns the whole card into a non-clickable surface rather than one with an empty
 * handler.
 */
@Composable
fun accountDetailsItem(
    modifier: Modifier = Modifier,
    backdropPath: String?,
    title: String?,
    description: String?,
    updatedAt: String? = null,
    isPublic: Boolean,
    itemCount: Int?,
    averageRating: Double?,
    revenue: Long?,
    runtime: Int?,
    creator: ListCreator? = null,
    onClick: (() -> Unit)? = null
) {
    ContentCard(
        modifier = modifier
    ) {
        // The Box is at least 180dp tall and otherwise takes its children's intrinsic minimum
        // height, which gives the matchParentSize image and the fillMaxSize overlay a bounded size
        // to cover. The clickable is disabled when onClick is null, and the lambda still uses a
        // safe call because the parameter's type stays nullable inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 180.dp)
                .height(IntrinsicSize.Min)
                .clickable(
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so the overlay, text and badge all render above it.
            Image(
                url = backdropPath,
                modifier = Modifier.matchParentSize(),
                size = rememberImageSize()
            )
            // Declared without values so that each branch below must assign both exactly once
            // before use.
            val gradient: Brush
            val textColor: Color
            // With no backdrop, a faint two-stop secondaryContainer tint (alpha 0.2 to 0.5) stands
            // in for the image. Unspecified text colour lets Text fall back to its style and
            // content colour.
            if (backdropPath == null) {
                gradient = Brush.linearGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.2f),
                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
                    )
                )
                textColor = Color.Unspecified
            } else {
                // Both stops are equal, so this is a flat 10% onBackground wash over the image,
                // paired with white text below.
                gradient = Brush.linearGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                    )
                )
                textColor = Color.White
            }
            // Fills the Box above the image to apply the chosen brush, since Spacer itself draws
            // nothing.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(gradient)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (!title.isNullOrEmpty()) {
                    // The 48dp end padding keeps the one-line title out from under the lock badge
                    // pinned to the top end.
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 8.dp, end = 48.dp),
                        color = textColor,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (!description.isNullOrEmpty()) {
                    Text(
                        text = description,
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                        color = textColor,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The shadowing name shadows the parameter with the same non-null value. The row
                // appears whenever a creator object exists, even if all its fields are null.
                creator?.let { creator ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null or empty hash skips the avatar, but the caption text beside it is
                        // still shown.
                        creator.gravatarHash?.let { gravatar ->
                            if (gravatar.isNotEmpty()) {
                                Image(
                                    url = "https://www.gravatar.com/avatar/$gravatar",
                                    modifier = Modifier
                                        .size(36.dp)
                                        .clip(RoundedCornerShape(percent = 50))
                                )
                            }
                        }
                        // The caption is remembered per composition slot, keyed on creator's name
                        // and username, so a change to either rebuilds it.
                        val creatorText = remember(creator.name, creator.username) {
                            // The username is appended only inside the name branch. So name "Ann"
                            // with username "ann1" gives "Ann (ann1)", name null gives "" whatever
                            // the username, and username null gives just "Ann".
                            buildString {
                                creator.name?.let { name ->
                                    append(name)
                                    creator.username?.let { username ->
                                        append(" ($username)")
                                    }
                                }
                            }
                        }
                        // Even an empty creatorText is still passed into the format string, so the
                        // caption then shows the resource with a blank argument.
                        Text(
                            text = stringResource(R.string.list_createdBy, creatorText),
                            modifier = Modifier.padding(start = 8.dp),
                            color = textColor,
                            style = MaterialTheme.typography.bodyMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // updatedAt is inserted as given, with no date parsing or formatting here.
                if (!updatedAt.isNullOrEmpty()) {
                    Text(
                        text = stringResource(R.string.updated, updatedAt),
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                        color = textColor,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // Inside the Column, a weighted child takes all height left after the fixed
                // children. This pushes the chip row to the bottom when the card is held taller
                // than its text, for example at the 180dp minimum.
                Spacer(modifier = Modifier.weight(1f))
                // Chips wrap onto further lines when the width runs out. If all four values are
                // null, the row is empty but still adds its 24dp top and 8dp bottom padding.
                FlowRow(
                    modifier = Modifier.padding(start = 8.dp, top = 24.dp, bottom = 8.dp),
                ) {
                    // Zero is still shown as a "0" chip, since only null hides it.
                    itemCount?.let {
                        TagChip(
                            it.toString(),
                            modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                            Icons.Rounded.Tv,
                        )
                    }
                    averageRating?.let {
                        // Going through toString avoids the binary expansion that
                        // BigDecimal(Double) would keep. Scale 1 with RoundingMode.UP rounds away
                        // from zero on any dropped digit: 7.21 becomes "7.3", 7.25 becomes "7.3",
                        // and 7.0 stays "7.0".
                        TagChip(
                            BigDecimal(it.toString()).setScale(1, RoundingMode.UP).toString(),
                            modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                            Icons.Rounded.Star,
                        )
                    }
                    revenue?.let {
                        TagChip(
                            it.formatMoney(),
                            modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                            Icons.Rounded.Money,
                        )
                    }
                    // Only this chip lacks end padding, which matters only when it ends a line.
                    runtime?.let {
                        TagChip(
                            formatRuntime(it),
                            modifier = Modifier.padding(top = 2.dp),
                            Icons.Rounded.AccessTime,
                        )
                    }
                }
            }
            // Placed last in the Box, so it draws above the image and text. The align modifier
            // pins it to the top-right corner independently of the Column.
            ContentCard(
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .align(Alignment.TopEnd),
                shape = RoundedCornerShape(8.dp)
            ) {
                // The badge reflects isPublic, using lockedTint or the theme error colour. The
                // icon has no contentDescription, so accessibility services ignore it.
                Icon(
                    imageVector = if (isPublic) Icons.Rounded.LockOpen else Icons.Rounded.Lock,
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    tint = if (isPublic) lockedTint else MaterialTheme.colorScheme.error
                )
            }
        }
    }
}

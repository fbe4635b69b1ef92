/*
 * Draws a rating badge: a gradient card holding a star and the average rounded up to one decimal,
 * and, when the vote count is positive, a small divider, a person icon and the count. Rating
 * returns before drawing anything for a null or zero average, so it never reaches the "NR" branch
 * of formatRating. That branch serves other callers in the module.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.math.RoundingMode

/**
 * These are the start and end stops of the badge gradient; Brush.linearGradient without offsets
 * runs from the top-left corner to the bottom-right.
 */
private val ratingStartColor = Color(0xFFFF9800)
private val ratingEndColor = Color(0xFFFFEB3B)

@Composable
fun Rating(
    modifier: Modifier = Modifier,
    voteAverage: Double?,
    voteCount: Int? = null,
) {
    // Unrated content shows no badge at all
    if (voteAverage == null || voteAverage == 0.0) return

    ContentCard(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier
                .background(Brush.linearGradient(listOf(ratingStartColor, ratingEndColor)))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Rounded.Star,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(12.dp),
                tint = Color.Unspecified,
            )
            Text(
                text = voteAverage.formatRating(),
                color = Color.Unspecified,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )


            // A null or zero count leaves only the star and the average in the badge.
            if (voteCount != null && voteCount > 0) {
                // 4dp of padding on each side of a 10dp width leaves a 2dp-long, 1dp-thick line
                // between the two groups.
                Divider(
                    modifier = Modifier
                        .width(10.dp)
                        .padding(horizontal = 4.dp),
                    thickness = 1.dp,
                    color = Color.Unspecified,
                )
                Icon(
                    imageVector = Icons.Rounded.Person,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 2.dp)
                        .size(12.dp),
                    tint = Color.Unspecified,
                )
                Text(
                    text = voteCount.toString(),
                    color = Color.Unspecified,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * The value goes through BigDecimal and RoundingMode.UP, which rounds away from zero: 7.21 gives
 * "7.3", 7.0 gives "7.0" and -3.21 gives "-3.3".
 */
internal fun Double?.formatRating(): String =
    if (this == null || this == 0.0) "NR"
    else this.toBigDecimal().setScale(1, RoundingMode.UP).toString()

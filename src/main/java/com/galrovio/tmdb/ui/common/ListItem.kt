/*
 * Draws a fixed-width card for a movie or TV show list entry: a poster, a two-line title, a star
 * rating and a date. ListItem picks the title and date fields that match the item's type and hands
 * plain values to ListItemContent, which lays out the card. The card reports clicks through
 * onClick. ListItemContent draws RatingBadge under the title.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import com.galrovio.tmdb.ui.utils.itemHeightSmall
import com.galrovio.tmdb.ui.utils.formatDate
import com.galrovio.tmdb.ui.utils.intOrMinusOne

@Composable
fun ListItem(
    item: MediaResult,
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit = { },
    onClick: (Int) -> Unit
) {
    // The when has no else branch, so any MediaResult that is neither a movie nor a TV show draws
    // nothing.
    when (item) {
        is MovieListResult -> {
            // Movies use title and releaseDate, while TV shows use name and firstAirDate below. A
            // null title becomes an empty string, so the title Text always gets a value.
            ListItemContent(
                title = item.title ?: "",
                modifier = modifier,
                subtitle = formatDate(item.releaseDate ?: ""),
                rating = item.voteAverage,
                caption = item.posterPath,
                alpha = elevation,
                content = content
            ) {
                // A missing id is passed as -1.
                onClick(item.id.intOrMinusOne())
            }
        }
        is TvShowListResult -> {
            // The elevation argument reaches the background Surface as its tonal elevation,
            // through the parameter named alpha.
            ListItemContent(
                title = item.name ?: "",
                modifier = modifier,
                subtitle = formatDate(item.firstAirDate ?: ""),
                rating = item.voteAverage,
                caption = item.posterPath,
                alpha = elevation,
                content = content
            ) {
                onClick(item.id.intOrMinusOne())
            }
        }
    }
}

/**
 * The caller passes already resolved strings, so this layout does not depend on either media type.
 */
@Composable
fun ListItemContent(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    rating: Double?,
    caption: String?,
    alpha: Dp = 0.dp,
    content: @Composable () -> Unit = { },
    onClick: () -> Unit
) {
    // Modifiers apply in order, so the clip comes before clickable and keeps the press ripple
    // inside the rounded shape. requiredWidth fixes the card width even when the parent offers a
    // different width.
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .clip(MaterialTheme.shapes.large)
            .clickable { onClick() }
            .requiredWidth(10.dp + itemWidthSmall)
    ) {
        // Background panel behind the poster and the texts
        Surface(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .height(itemHeightSmall),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            tonalElevation = alpha
        ) { }
        // The Box draws its children in order, so the Surface above is drawn first and sits behind
        // this column. The column holds the poster plus the texts and is taller than
        // itemHeightSmall. The panel anchored at the bottom therefore covers only the lower part,
        // and the top of the poster stands out above it.
        Column(modifier = Modifier.padding(6.dp)) {
            Box {
                ContentCard(
                    modifier = Modifier
                        .width(itemWidthSmall)
                        .height(itemHeightSmall)
                ) {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        url = caption
                    )
                }
                // Any extra content, such as a badge or button, is placed over the poster's
                // top-end corner.
                Column(modifier = Modifier.align(Alignment.TopEnd)) {
                    content()
                }
            }
            Column(modifier = Modifier.padding(horizontal = 2.dp)) {
                // Setting both minLines and maxLines to 2 gives every card the same title height,
                // even for one-line titles. This keeps the rating and date rows aligned across a
                // list.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = title,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The rating and the date share one row-height box. They are pinned to opposite
                // bottom corners, with the rating at the start and the date at the end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp, bottom = 4.dp)
                ) {
                    RatingBadge(
                        modifier = Modifier.align(Alignment.BottomStart),
                        rating = rating
                    )
                    // When subtitle is null, no date is drawn and the rating stands alone.
                    subtitle?.let {
                        Text(
                            modifier = Modifier.align(Alignment.BottomEnd),
                            text = it,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun RatingBadge(modifier: Modifier, rating: Double?) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The star has a null content description, so accessibility services skip it and read only
        // the rating text.
        Icon(
            modifier = Modifier.size(14.dp),
            imageVector = Icons.Rounded.Star,
            tint = Color(0xFFFFD600),
            contentDescription = null
        )
        Text(
            text = rating.formatRating(),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/*
 * Builds the header block of a detail screen: a fixed-size poster inside a card on the left and a
 * column of text on the right. The first HeaderContent overload takes any column body from the
 * caller. The second fills the column in a fixed order: title, then a row of content rating, date
 * and runtime, then the vote rating, genres and tagline. Every part except TitleText draws nothing
 * when its data is null or blank, so callers can pass partial data. RuntimeContent also reads the
 * region from AppSettings to pick which content rating to show.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccessTime
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.models.domain.common.ContentRatings
import com.galrovio.tmdb.models.domain.common.Genre
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.utils.formatDate
import com.galrovio.tmdb.ui.utils.itemWidthMedium
import com.galrovio.tmdb.ui.utils.itemWidthSmall

import kotlinx.collections.immutable.PersistentList

@Composable
fun GenresContent(genres: PersistentList<Genre>?) {
    // Skipping the FlowRow for a null or empty list also drops its 16dp top padding, so no gap is
    // left behind.
    if (!genres.isNullOrEmpty()) {
        FlowRow(
            modifier = Modifier.padding(top = 16.dp),
        ) {
            genres.forEach { genre ->
                genre.name?.let {
                    TagChip(
                        text = it,
                        modifier = Modifier
                            .padding(end = 4.dp, bottom = 4.dp),
                        elevation = 2.dp,
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier goes only on the outer Row, and the caller's content runs inside a Column,
 * so it can use ColumnScope modifiers.
 */
@Composable
fun HeaderContent(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Row(modifier = modifier) {
        // The poster size is fixed at itemWidthSmall by itemWidthMedium, and the text column gets
        // whatever width is left in the Row.
        ContentCard(modifier = Modifier.padding(8.dp)) {
            Image(
                url = imageUrl,
                modifier = Modifier
                    .width(itemWidthSmall)
                    .height(itemWidthMedium),
            )
        }
        Column(
            modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            content = content
        )
    }
}

@Composable
fun HeaderContent(
    title: String?,
    imageUrl: String?,
    releaseDate: String?,
    genres: PersistentList<Genre>? = null,
    contentRatings: ContentRatings? = null,
    runtime: Int? = null,
    voteAverage: Double?,
    voteCount: Int?,
    tagline: String? = null,
) {
    Row {
        // Unlike the other overload, this card passes CardDefaults.cardElevation() explicitly.
        ContentCard(
            modifier = Modifier.padding(8.dp),
            elevation = CardDefaults.cardElevation(),
        ) {
            Image(
                url = imageUrl,
                modifier = Modifier
                    .width(itemWidthSmall)
                    .height(itemWidthMedium),
            )
        }
        // The order of the calls below sets the top-to-bottom order of the header lines.
        Column(
            modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
        ) {
            TitleText(
                text = title
            )
            RuntimeContent(
                ratings = contentRatings,
                releaseDate = releaseDate,
                runtime = runtime
            )
            Rating(
                modifier = Modifier.padding(top = 16.dp),
                voteAverage = voteAverage,
                voteCount = voteCount
            )
            GenresContent(genres = genres)
            TaglineText(text = tagline)
        }
    }
}

@Composable
fun RuntimeContent(ratings: ContentRatings?, releaseDate: String?, runtime: Int?) {
    // collectAsState makes this composable recompose whenever AppSettings.region emits a new
    // value.
    val region by AppSettings.region.collectAsState()
    // Looked up once for the region current at first composition
    val rating = remember { ratings?.results?.find { it.isoCountry == region } }
    // Because && binds tighter than ||, this reads as (rating && date) || runtime. So a matched
    // rating with a blank date and a null runtime shows nothing. A runtime of 0 with no rating
    // passes this test, but the check before the runtime chip then skips that chip.
    if (rating != null && !releaseDate.isNullOrBlank() || runtime != null) {
        FlowRow(
            modifier = Modifier.padding(top = 8.dp)
        ) {
            // The padding, border, padding chain leaves a 4dp gap outside the 1dp outline and a
            // 4dp inset inside it, with 8dp rounded corners.
            rating?.rating?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(top = 4.dp, end = 4.dp)
                        .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(8.dp))
                        .padding(4.dp),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The date chip has its own check, because the row can also be entered through the
            // runtime branch while the date is blank.
            if (!releaseDate.isNullOrBlank()) {
                TagChip(
                    text = formatDate(releaseDate),
                    modifier = Modifier.padding(top = 4.dp, end = 4.dp),
                    icon = Icons.Rounded.DateRange,
                    elevation = 2.dp
                )
            }
            // A runtime of zero counts as unknown and gets no chip.
            if (runtime != null && runtime != 0) {
                TagChip(
                    text = formatRuntime(runtime),
                    modifier = Modifier.padding(top = 4.dp),
                    icon = Icons.Rounded.AccessTime
                )
            }
        }
    }
}

@Composable
fun TaglineText(text: String?, color: Color = Color.Unspecified) {
    // Null or blank taglines are skipped along with their top padding. Longer ones are cut to
    // three lines with an ellipsis.
    if (!text.isNullOrBlank())
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            color = color,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.labelMedium
        )
}

@Composable
fun TitleText(text: String?, color: Color = Color.Unspecified) {
    // A null title is not skipped: it is drawn as empty text.
    Text(
        text = text.orEmpty(),
        color = color,
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

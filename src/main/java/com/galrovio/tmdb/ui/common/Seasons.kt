/*
 * Draws list rows for a TV show's episodes and seasons, each as a clipped, clickable row with an
 * image card on the left and a text column on the right. Each row reads only the model it is given
 * and keeps no state of its own. A tap does not navigate; it hands the season and episode numbers,
 * or just the season number, to the caller's onClick lambda. Every text line and the rating below
 * the title are shown only when the model carries the data they need.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.utils.itemWidthMedium
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import com.galrovio.tmdb.ui.utils.formatDate
import com.galrovio.tmdb.ui.utils.intOrMinusOne

@Composable
fun EpisodeItem(
    episode: TvShowEpisode,
    onClick: (Int, Int) -> Unit,
) {
    // Modifier order matters here: the first 4dp padding is spacing outside the clipped, clickable
    // shape, while the last 4dp padding insets the content inside it, so the click ripple fills
    // the rounded area but not the outer gap.
    Row(
        modifier = Modifier
            .padding(4.dp)
            .clip(MaterialTheme.shapes.large)
            .height(itemWidthSmall)
            .fillMaxWidth()
            .clickable {
                // A missing season or episode number is passed as -1.
                onClick(episode.seasonNumber.intOrMinusOne(), episode.episodeNumber.intOrMinusOne())
            }
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ContentCard {
            Image(
                url = episode.stillPath,
                modifier = Modifier
                    .width(itemWidthMedium)
                    .height(itemWidthSmall),
            )
        }

        // The image is measured first, so fillMaxSize gives this column the width that is left and
        // the full row height; centring then places short text blocks in the middle vertically.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxSize(),
        ) {
            // Null parts become empty text, so episode 3 with no name reads "3 • " and an episode
            // with neither reads " • "; long names wrap to two lines, then end in an ellipsis.
            Text(
                text = "${episode.episodeNumber ?: ""} \u2022 ${episode.name ?: ""}",
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge,
            )

            // The date line is left out entirely when airDate is null.
            episode.airDate?.let {
                Text(
                    text = formatDate(it),
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Rating is shown only when both values exist and there is at least one vote; these
            // null checks also let both values be passed on as non-null.
            if (episode.voteAverage != null && episode.voteCount != null && episode.voteCount > 0) {
                Rating(
                    modifier = Modifier.padding(top = 16.dp),
                    voteAverage = episode.voteAverage,
                    voteCount = episode.voteCount,
                )
            }
        }
    }
}

/**
 * Same layout as EpisodeItem, but the click passes the season number (-1 when missing).
 */
@Composable
fun SeasonItem(
    season: TvShowSeason,
    onClick: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(4.dp)
            .clip(MaterialTheme.shapes.large)
            .height(itemWidthSmall)
            .fillMaxWidth()
            .clickable {
                onClick(season.seasonNumber.intOrMinusOne())
            }
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ContentCard {
            Image(
                url = season.posterPath,
                modifier = Modifier
                    .width(itemWidthMedium)
                    .height(itemWidthSmall),
            )
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxSize(),
        ) {
            // The season name is limited to one line, and a null name gives empty text.
            Text(
                text = season.name ?: "",
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )

            // The subtitle joins the date and the episode count, adding the bullet separator only
            // when both parts are present.
            val subtitle = buildString {
                // A null airDate is passed to formatDate as an empty string.
                val date = formatDate(season.airDate ?: "")
                append(date)

                season.episodeCount?.let { count ->
                    if (date.isNotEmpty()) append(" \u2022 ")
                    // count is passed twice, once to pick the plural form and once as the format
                    // argument, so a count of 1 uses the singular entry in English.
                    append(pluralStringResource(id = R.plurals.episodes, count = count, count))
                }
            }

            // When there is neither date text nor an episode count, the subtitle line is dropped,
            // so it takes no space.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            // Unlike episodes, seasons show a rating only when the average is above zero, and no
            // vote count is passed to Rating.
            if (season.voteAverage != null && season.voteAverage > 0) {
                Rating(
                    modifier = Modifier.padding(top = 16.dp),
                    voteAverage = season.voteAverage,
                )
            }
        }
    }
}

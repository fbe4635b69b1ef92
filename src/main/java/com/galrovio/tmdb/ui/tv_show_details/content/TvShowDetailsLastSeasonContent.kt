/*
 * Draws the card for the latest aired season of a show. It picks that season and shows it as a
 * SeasonItem, adds the next episode when that episode has both a name and an air date, and may add
 * a button leading to the full season list. The card title reads next episode while the show is in
 * production and last season otherwise. The three callbacks are only passed on to child
 * composables or the button, so the caller decides what a tap does.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.EpisodeItem
import com.galrovio.tmdb.ui.common.SectionHeader
import com.galrovio.tmdb.ui.common.SeasonItem
import com.galrovio.tmdb.ui.common.themeGradient

@Composable
fun TvShowDetailsLastSeasonContent(
    tvShow: TvShow,
    onSeasonClick: (Int) -> Unit,
    onMoreClick: () -> Unit,
    onEpisodeClick: (Int, Int) -> Unit,
) {
    // The last season that already has an air date
    val lastSeason = remember {
        // Seasons are scanned from the end. With air dates null, set, null, the middle season is
        // chosen. If no season has an air date, or the list is null or empty, the composable
        // returns and draws nothing. The choice is remembered without a key, so it is computed
        // once for this call site.
        tvShow.seasons.orEmpty()
            .lastOrNull { it.airDate != null }
    } ?: return

    // A chosen season without a number also leaves the whole card out.
    remember { lastSeason.seasonNumber }?.let { seasonNumber ->
        ContentCard2(
            title = if (tvShow.inProduction == true) stringResource(id = R.string.next_episode) else stringResource(
                id = R.string.last_season
            ),
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
        ) {
            SeasonItem(season = lastSeason, onClick = onSeasonClick)
            // Both the name and the air date must be non-blank, so a scheduled episode with an
            // empty name is not shown at all.
            tvShow.nextEpisodeToAir?.let { nextEpisode ->
                if (!nextEpisode.name.isNullOrBlank() && !nextEpisode.airDate.isNullOrBlank()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SectionHeader(stringResource(id = R.string.upcoming_episode))
                        EpisodeItem(episode = nextEpisode, onClick = onEpisodeClick)
                    }
                }
            }
            // The list of all seasons is only offered when there is more than one
            if (seasonNumber != 1) {
                // The check is on the selected season's number, so a last aired season numbered 0
                // or 5 gets the button and one numbered 1 does not.
                OutlinedButton(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        end = 0.dp,
                        top = 0.dp,
                        bottom = 8.dp
                    ),
                    onClick = onMoreClick,
                    border = BorderStroke(2.dp, themeGradient()),
                ) {
                    Text(text = stringResource(id = R.string.tv_shows_last_season_evaluate_button))
                }
            }
        }
    }
}

/*
 * Previews SeasonItem and EpisodeItem, each inside TmdbTheme over a Surface. Each gets a
 * default-constructed model object and a click handler that does nothing.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.theme.TmdbTheme

@Preview
@Composable
private fun SeasonItemPreview() {
    TmdbTheme {
        Surface {
            // TvShowSeason() compiles only because every constructor parameter has a default
            // value.
            SeasonItem(
                season = TvShowSeason(),
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun EpisodeItemPreview() {
    TmdbTheme {
        Surface {
            // EpisodeItem's click callback takes two arguments, and both are ignored here.
            EpisodeItem(
                episode = TvShowEpisode(),
                onClick = {_, _ -> }
            )
        }
    }
}

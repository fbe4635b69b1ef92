/*
 * Renders the episode's overview text as a lazy-list item through OverviewContent. The scope
 * passed to invoke goes unused.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.ui.common.OverviewContent

class EpisodeOverviewItem(
    private val episode: TvShowEpisode,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        OverviewContent(
            text = episode.overview,
        )
    }
}

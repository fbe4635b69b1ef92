/*
 * Renders the episode header as a lazy-list item, passing the still image, air date and vote
 * figures to HeaderContent.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.ui.common.HeaderContent

class EpisodeHeaderItem(
    private val episode: TvShowEpisode,
    private val number: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The number comes from the constructor, not from episode. For example, number 3 and name
        // "Pilot" give "3 • Pilot".
        HeaderContent(
            title = "$number • ${episode.name}",
            imageUrl = episode.stillPath,
            releaseDate = episode.airDate,
            voteAverage = episode.voteAverage,
            voteCount = episode.voteCount,
        )
    }
}

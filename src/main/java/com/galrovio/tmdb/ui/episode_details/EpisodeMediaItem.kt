/*
 * Renders the episode's videos and images as a lazy-list item through MediaContent. It wires one
 * action for opening more media and one for tapping a single image. The invoke operator ignores
 * its LazyItemScope argument.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.ui.common.MediaContent

class EpisodeMediaItem(
    private val tvShowId: Int,
    private val seasonNumber: Int,
    private val episodeNumber: Int,
    private val controller: NavController,
    private val episode: TvShowEpisode,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both actions are built from the same show, season and episode numbers and the same
        // controller. They differ only in which click they handle.
        MediaContent(
            videos = episode.videos,
            images = episode.images,
            onMoreMediaClick = OnMoreMediaClickAction(
                tvShowId = tvShowId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                navController = controller,
            ),
            onImageClick = OnImageClickAction(
                tvShowId = tvShowId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                navController = controller,
            ),
        )
    }
}

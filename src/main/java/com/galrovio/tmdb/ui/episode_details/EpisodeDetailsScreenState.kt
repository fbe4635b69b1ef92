/*
 * Defines the four states of the episode details screen. Only Success carries data, the loaded
 * episode.
 */
package com.galrovio.tmdb.ui.episode_details

import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode

sealed class EpisodeDetailsScreenState {
    data object Idle : EpisodeDetailsScreenState()
    data object Loading : EpisodeDetailsScreenState()
    data object Error : EpisodeDetailsScreenState()
    data class Success(val episode: TvShowEpisode) : EpisodeDetailsScreenState()
}

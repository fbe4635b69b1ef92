/*
 * Lists the episode details screen actions; Init identifies the episode by show ID, season number
 * and episode number.
 */
package com.galrovio.tmdb.ui.episode_details

sealed class EpisodeDetailsScreenAction {
    data class Init(
        val tvShowId: Int,
        val seasonNumber: Int,
        val episodeNumber: Int
    ) : EpisodeDetailsScreenAction()
}

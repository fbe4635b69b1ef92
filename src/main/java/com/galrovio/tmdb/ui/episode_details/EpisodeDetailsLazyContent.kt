/*
 * Builds the episode details list as a LazyListScope function, so a lazy column can take an
 * instance as its content. Items are added in a fixed order: header, overview, credits, media,
 * then a trailing spacer. Each item wraps another callable item object. The show id, season and
 * episode numbers and navController are handed on to credits and media.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode

/** Fills the episode details list with its items. */
internal class EpisodeDetailsLazyContent(
    private val episode: TvShowEpisode,
    private val tvShowId: Int,
    private val navController: NavController,
    private val seasonNumber: Int,
    private val episodeNumber: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Each item object is built inside the item lambda and called at once with that
            // lambda's item scope as `this`.
            item { EpisodeHeaderItem(episode, episodeNumber)(this) }
            item { EpisodeOverviewItem(episode)(this) }

            // Credits get the three ids plus navController, which the navigation actions in this
            // package take; episode supplies the shown data.
            item {
                EpisodeCreditsItem(
                    tvShowId,
                    seasonNumber,
                    episodeNumber,
                    navController,
                    episode
                )(this)
            }

            item {
                EpisodeMediaItem(
                    tvShowId,
                    seasonNumber,
                    episodeNumber,
                    navController,
                    episode
                )(this)
            }

            // The spacer is a ready composable value passed as content, not a class to construct.
            item(content = episodeDetailsSpacerItem)
        }
    }
}

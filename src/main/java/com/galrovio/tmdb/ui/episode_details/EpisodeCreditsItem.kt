/*
 * Renders an episode's credits as a lazy-list item by passing a localized tab title and the
 * episode's credits to CreditsContent. It also passes two click handlers, both built from the same
 * NavController. The invoke operator takes a LazyItemScope but never reads it.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.CreditsContent

class EpisodeCreditsItem(
    private val tvShowId: Int,
    private val seasonNumber: Int,
    private val episodeNumber: Int,
    private val controller: NavController,
    private val episode: TvShowEpisode,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The generic handler gets only a fixed first argument and the controller. The cast "more"
        // action also gets the show, season and episode numbers.
        CreditsContent(
            stringResource(R.string.tab_title_credits),
            episode.credits,
            NavigationClickHandler(
                6,
                navController = controller,
            ),
            OnCastMoreClickAction(
                tvShowId = tvShowId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                navController = controller,
            ),
        )
    }
}

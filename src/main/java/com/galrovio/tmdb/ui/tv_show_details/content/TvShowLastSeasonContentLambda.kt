/*
 * Wraps the last-season details content in a class that implements a composable function type, so
 * it can be passed wherever a `@Composable () -> Unit` is expected.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow

internal class TvShowLastSeasonContentLambda(
    private val tvShow: TvShow,
    private val onSeasonClick: (Int) -> Unit,
    private val onMoreClick: () -> Unit,
    private val onEpisodeClick: (Int?, Int) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each invocation forwards the show and callbacks captured at construction.
        TvShowDetailsLastSeasonContent(
            tvShow = tvShow,
            onSeasonClick = onSeasonClick,
            onMoreClick = onMoreClick,
            onEpisodeClick = onEpisodeClick
        )
    }
}

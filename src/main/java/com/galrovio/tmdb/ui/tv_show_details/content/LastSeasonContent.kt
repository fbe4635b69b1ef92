/*
 * Renders TvShowDetailsLastSeasonContent with a hand-built TvShow whose only filled fields are one
 * season and an empty last episode. LastSeasonSurfaceContent places this content inside a Surface.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.runtime.Composer
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.common.CoroutineContextOperator

internal object LastSeasonContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // Skipping keeps the earlier output, so the sample show is not rebuilt.
        if ((`$changed` and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val seasons = listOf(TvShowSeason(32108, 5))
            val lastEpisode = TvShowEpisode()
            // TvShow takes its values by position: lastEpisode is the fourteenth of 44 arguments
            // and seasons the twenty-sixth, so any new constructor field shifts them.
            TvShowDetailsLastSeasonContent(
                TvShow(null, null, null, null, null, null, null, null, null, null,
                    null, null, null, lastEpisode, null, null, null, null, null, null, null, null, null, null, null, seasons,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null),
                coil.compose.c(19),
                coil.b(4),
                CoroutineContextOperator(0)
            )
        }
    }
}

/*
 * Wraps ReleaseDatesContent as a Compose lambda that captures a movie, its release dates and the
 * changed flags. Both kind branches make the same call, so kind does not change the output; the
 * Int argument of invoke is ignored in favor of the captured changed value, ORed with 1 and passed
 * through updateChangedFlags.
 */
package com.galrovio.tmdb.ui.movie_details.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrovio.tmdb.models.domain.common.ReleaseDatesResponse
import com.galrovio.tmdb.models.domain.movies.Movie

class MovieReleaseDatesLambda(
    val movie: Movie,
    val releaseDates: ReleaseDatesResponse,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, integer: Int) {
        when (kind) {
            0 -> ReleaseDatesContent(
                movie = movie,
                releaseDates = releaseDates,
                composer = composer,
                changed0 = updateChangedFlags(changed or 1)
            )
            else -> ReleaseDatesContent(
                movie = movie,
                releaseDates = releaseDates,
                composer = composer,
                changed0 = updateChangedFlags(changed or 1)
            )
        }
    }
}

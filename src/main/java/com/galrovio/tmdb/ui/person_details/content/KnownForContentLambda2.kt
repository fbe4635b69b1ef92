/*
 * Holds the inputs for one call of PersonDetailsKnownForContent and replays that call when Compose
 * invokes it with a Composer, so the known-for section can be redrawn later with the same person
 * and click handlers.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrovio.tmdb.models.domain.people.person.Person
import kotlin.jvm.functions.Function2

internal class KnownForContentLambda2(
    private val person: Person,
    private val onMovieClick: (id: Int?) -> Unit,
    private val onTvShowClick: (id: Int?) -> Unit,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Both kind branches make the same call: the captured flags get their lowest bit set and go
     * through updateChangedFlags before reaching the composable.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> PersonDetailsKnownForContent(
                person = person,
                onMovieClick = onMovieClick,
                onTvShowClick = onTvShowClick,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> PersonDetailsKnownForContent(
                person = person,
                onMovieClick = onMovieClick,
                onTvShowClick = onTvShowClick,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}

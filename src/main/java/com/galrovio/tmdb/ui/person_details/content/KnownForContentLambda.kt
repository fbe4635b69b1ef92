/*
 * Wraps a person's cast and crew credit lists in a callable object that, when invoked inside a
 * composition, renders either the TV shows column or the movies column, chosen by an integer kind.
 * The same click listener goes to whichever column is chosen.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew
import kotlinx.collections.immutable.PersistentList

/** [kind] 0 shows the TV shows column, any other value the movies column. */
class KnownForContentLambda(
    private val kind: Int,
    private val cast: PersistentList<Any>,
    private val crew: PersistentList<Any>,
    private val onClick: KnownForItemClickListener,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // The lists are cast to the element types the chosen column expects. Generic casts are
            // not checked at runtime, so the caller must build cast and crew with element types
            // that match kind.
            0 -> TvShowsColumn(cast as PersistentList<PersonTvShowCast>, crew as PersistentList<PersonTvShowCrew>, onClick)
            else -> MoviesColumn(cast as PersistentList<PersonMovieCast>, crew as PersistentList<PersonMovieCrew>, onClick)
        }
    }
}

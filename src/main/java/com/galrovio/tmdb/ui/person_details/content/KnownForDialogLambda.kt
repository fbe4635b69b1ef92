/*
 * Wraps a person's cast and crew credit lists, a dialog visibility state and a click callback in a
 * callable object that, when invoked inside a composition, shows either the movies or the TV shows
 * known-for dialog, chosen by an integer kind.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew
import kotlinx.collections.immutable.PersistentList

/** [kind] 0 shows the movies dialog, any other value the TV shows dialog. */
class KnownForDialogLambda(
    private val kind: Int,
    private val showDialog: MutableState<Boolean>,
    private val cast: PersistentList<Any>,
    private val crew: PersistentList<Any>,
    private val onClick: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Here 0 selects movies, whereas KnownForContentLambda uses 0 for TV shows, so passing
            // the same kind to both picks different media. The unchecked casts require cast and
            // crew to hold the movie credit types when kind is 0.
            0 -> MoviesKnownForDialog(showDialog, cast as PersistentList<PersonMovieCast>, crew as PersistentList<PersonMovieCrew>, onClick)
            else -> TvShowsKnownForDialog(showDialog, cast as PersistentList<PersonTvShowCast>, crew as PersistentList<PersonTvShowCrew>, onClick)
        }
    }
}

/*
 * Fills a column with MoviesColumn, which gets the person's cast and crew lists. A click on any
 * item goes through KnownForItemClickListener to a KnownForDialogLambda2. That lambda receives the
 * shared coroutine scope, the sheet state, the movie click callback and the visibility flag.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
private class MoviesKnownForSheetContent(
    private val movies: PersistentList<PersonMovieCast>,
    private val crews: PersistentList<PersonMovieCrew>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onMovieClick: (Int) -> Unit,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        MoviesColumn(
            movieCast = movies,
            movieCrew = crews,
            onItemClick = KnownForItemClickListener {
                // Each click builds a new KnownForDialogLambda2 from the stored fields and the
                // constant 0, then calls it at once with the clicked id converted by
                // intOrMinusOne.
                KnownForDialogLambda2(scope, sheetState, onMovieClick, visibleState, 0)(it.intOrMinusOne())
            }
        )
    }
}

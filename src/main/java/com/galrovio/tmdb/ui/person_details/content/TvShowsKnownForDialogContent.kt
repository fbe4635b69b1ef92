/*
 * Fills the known-for dialog column with a person's TV cast and crew credits through
 * TvShowsColumn. Each item click goes through a KnownForItemClickListener, which converts the
 * clicked value with intOrMinusOne. It then forwards that value to KnownForDialogLambda2, along
 * with the coroutine scope, sheet state, callback and shared expanded flag.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class TvShowsKnownForDialogContent(
    private val cast: PersistentList<PersonTvShowCast>,
    private val crew: PersistentList<PersonTvShowCrew>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onItemClick: (Int) -> Unit,
    private val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        TvShowsColumn(
            tvCast = cast,
            tvCrew = crew,
            onItemClick = KnownForItemClickListener {
                // A new KnownForDialogLambda2 is built on every click rather than kept across
                // recompositions.
                KnownForDialogLambda2(scope, sheetState, onItemClick, expanded, 1)(it.intOrMinusOne())
            }
        )
    }
}

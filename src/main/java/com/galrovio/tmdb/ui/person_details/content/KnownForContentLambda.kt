package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.PersistentList

/** [kind] 0 shows the TV shows column, any other value the movies column. */
class KnownForContentLambda(
    private val kind: Int,
    private val cast: PersistentList<Any>,
    private val crew: PersistentList<Any>,
    private val onClick: (Any) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Same mapping as the groups builder: 0 is TV shows, anything else movies.
        when (kind) {
            0 -> TvShowsColumn(cast, crew, onClick)
            else -> MoviesColumn(cast, crew, onClick)
        }
    }
}

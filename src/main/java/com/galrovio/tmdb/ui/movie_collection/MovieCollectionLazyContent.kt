/*
 * Fills a LazyColumn for one movie collection. The items are a header with the poster and name,
 * then the overview text, then one list row per movie in the collection. Each row's click hands
 * the movie's id, converted by intOrMinusOne, to the onClick supplied by the caller.
 */
package com.galrovio.tmdb.ui.movie_collection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.ui.common.HeaderContent
import com.galrovio.tmdb.ui.common.OverviewContent
import com.galrovio.tmdb.ui.utils.intOrMinusOne

class MovieCollectionLazyContent(
    private val collection: Collection,
    private val onClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Item order is fixed: the header first, then the overview block named footer, then the
        // parts. So the overview sits above the movie list, not below it.
        scope.item { collectionHeader(collection) }
        scope.item { collectionFooter(collection) }
        val parts = collection.parts
        // When parts is null, the list holds only the two leading items. An empty list likewise
        // adds no rows.
        if (parts != null) {
            scope.items(parts) { part -> collectionPart(part, onClick) }
        }
    }
}

@Composable
private fun collectionHeader(collection: Collection) =
    HeaderContent(imageUrl = collection.posterPath) {
        // A null name renders as empty text rather than the string "null".
        Text(text = collection.name ?: "", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }

@Composable
private fun collectionFooter(collection: Collection) = OverviewContent(text = collection.overview)

@Composable
private fun collectionPart(part: MovieListResult, onClick: (Int) -> Unit) =
    CollectionListItem(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 8.dp),
        title = part.title ?: "",
        posterPath = part.posterPath,
        subtitle = part.releaseDate,
        voteAverage = part.voteAverage,
        voteCount = part.voteCount,
        onClick = { onClick(part.id.intOrMinusOne()) }
    )

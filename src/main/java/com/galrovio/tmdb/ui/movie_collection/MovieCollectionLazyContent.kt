package com.galrovio.tmdb.ui.movie_collection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.galrovio.tmdb.models.domain.movies.Collection

class MovieCollectionLazyContent(
    private val collection: Collection,
    private val onClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Header and footer are added before the parts, so the footer sits above the part rows in the
     * list.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { collectionHeader(collection) }
        scope.item { collectionFooter(collection) }
        val parts = collection.parts
        // A null parts list shows only header and footer; an empty list adds no rows either.
        if (parts != null) {
            scope.items(parts) { part -> collectionPart(part, onClick) }
        }
    }
}

/*
 * Describes the collection screen's four states. Only Success carries data, namely the loaded
 * collection.
 */
package com.galrovio.tmdb.ui.movie_collection

import com.galrovio.tmdb.models.domain.movies.Collection

sealed class MovieCollectionScreenState {
    data object Idle : MovieCollectionScreenState()
    data object Loading : MovieCollectionScreenState()
    data class Success(val collection: Collection) : MovieCollectionScreenState()
    data object Error : MovieCollectionScreenState()
}

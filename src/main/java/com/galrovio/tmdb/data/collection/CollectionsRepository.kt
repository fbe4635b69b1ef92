/*
 * Contract for loading a single collection by id as a domain model.
 */
package com.galrovio.tmdb.data.collection

import com.galrovio.tmdb.models.domain.movies.Collection

interface CollectionsRepository {
    suspend fun getCollection(id: Int): Collection
}

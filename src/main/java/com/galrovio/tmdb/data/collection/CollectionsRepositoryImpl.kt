/*
 * Fetches a collection through the Retrofit service on an injected dispatcher and maps the
 * response to the domain Collection.
 */
package com.galrovio.tmdb.data.collection

import com.galrovio.tmdb.models.data.movies.toDomainCollection
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CollectionsRepositoryImpl(
    private val collectionsService: CollectionsService,
    private val ioDispatcher: CoroutineDispatcher
) : CollectionsRepository {

    override suspend fun getCollection(id: Int): Collection {
        // The request and the mapping run on ioDispatcher, which moves this blocking work off the
        // caller's thread.
        return withContext(ioDispatcher) {
            collectionsService.collectionsApi
                .getCollection(
                    id = id,
                    language = AppSettings.language.value
                )
                .toDomainCollection()
        }
    }
}

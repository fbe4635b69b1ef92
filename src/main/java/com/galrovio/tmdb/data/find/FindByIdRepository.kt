/*
 * Defines the lookup by external id that returns domain results; callers pass no language.
 */
package com.galrovio.tmdb.data.find

import com.galrovio.tmdb.models.domain.find.FindByIdResponse

interface FindByIdRepository {
    suspend fun findById(
        externalId: String,
        externalSource: String
    ): FindByIdResponse
}

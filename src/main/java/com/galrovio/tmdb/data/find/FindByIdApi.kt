/*
 * Declares the Retrofit call that looks up entries by an external identifier and source, in a
 * given language, and returns the raw response.
 */
package com.galrovio.tmdb.data.find

import com.galrovio.tmdb.models.data.find.TmdbFindByIdResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FindByIdApi {
    @GET("find/{external_id}")
    suspend fun findById(
        @Path("external_id") externalId: String,
        @Query("external_source") externalSource: String,
        @Query("language") language: String
    ):
            TmdbFindByIdResponse
}

/*
 * Retrofit declaration that fetches one collection by id, with an optional language query, and
 * decodes it into TmdbCollection.
 */
package com.galrovio.tmdb.data.collection

import com.galrovio.tmdb.models.data.movies.TmdbCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionsApi {
    @GET("collection/{collection_id}")
    suspend fun getCollection(
        @Path("collection_id") id: Int,
        @Query("language") language: String?
    ): TmdbCollection
}

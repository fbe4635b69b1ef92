/*
 * Declares the Retrofit endpoints for people lookups. Each suspend call sends one GET relative to
 * the service's base URL and returns the body parsed by Gson, and Retrofit leaves out any query
 * parameter passed as null.
 */
package com.galrovio.tmdb.data.people

import com.galrovio.tmdb.models.data.common.TmdbResponse
import com.galrovio.tmdb.models.data.people.TmdbPeopleListResult
import com.galrovio.tmdb.models.data.people.TmdbPerson
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PeopleApi {
    @GET("person/{person_id}")
    suspend fun getPerson(
        @Path("person_id") personId: Int,
        @Query("language") language: String?,
        @Query("append_to_response") appendToResponse: String?,
        @Query("include_image_language") includeImageLanguage: String?
    ): TmdbPerson

    @GET("person/popular")
    suspend fun getPopularPeople(
        @Query("language") language: String?,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbPeopleListResult>
}

/*
 * Retrofit endpoints for fetching one movie and for setting or removing the session's rating of
 * it. Each is a suspend function that returns the parsed response body. Retrofit leaves a nullable
 * query value off the request when it is null.
 */
package com.galrovio.tmdb.data.movies

import com.galrovio.tmdb.models.data.common.TmdbStatusResponse
import com.galrovio.tmdb.models.data.common.rate.TmdbRateRequest
import com.galrovio.tmdb.models.data.movies.TmdbMovie
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MoviesApi {

    @GET("movie/{movie_id}")
    suspend fun getMovie(
        @Path("movie_id") id: Int,
        @Query("language") language: String?,
        @Query("append_to_response") appendToResponse: String?,
        @Query("include_image_language") includeImageLanguage: String?,
        @Query("include_video_language") includeVideoLanguage: String?,
        @Query("session_id") sessionId: String?,
    ): TmdbMovie

    @POST("movie/{movie_id}/rating")
    suspend fun rateMovie(
        @Path("movie_id") id: Int,
        @Query("session_id") sessionId: String,
        @Body rateRequest: TmdbRateRequest,
    ): TmdbStatusResponse

    @HTTP(method = "DELETE", path = "movie/{movie_id}/rating", hasBody = true)
    suspend fun deleteRating(
        @Path("movie_id") id: Int,
        @Query("session_id") sessionId: String,
    ): TmdbStatusResponse
}

/*
 * Declares the Retrofit endpoints for TV shows: fetching a show, one of its seasons or one
 * episode, and adding or deleting a rating tied to a session id. Ids and numbers fill path
 * segments, while optional String query values are left out of the URL when null, so callers pass
 * null for anything they do not want. The path and query names live in a private companion object
 * shared by all methods.
 */
package com.galrovio.tmdb.data.tv_shows

import com.galrovio.tmdb.models.data.common.TmdbStatusResponse
import com.galrovio.tmdb.models.data.common.rate.TmdbRateRequest
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShow
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShowEpisode
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShowSeason
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TvShowsApi {

    /**
     * sessionId is optional here, and of the three read endpoints it is sent only on this show
     * request.
     */
    @GET("tv/{${PATH_TV_SHOW_ID}}")
    suspend fun getTvShow(
        @Path(PATH_TV_SHOW_ID) tvShowId: Int,
        @Query(QUERY_LANGUAGE) language: String?,
        @Query(QUERY_APPEND_TO_RESPONSE) appendToResponse: String?,
        @Query(QUERY_INCLUDE_IMAGE_LANGUAGE) includeImageLanguage: String?,
        @Query(QUERY_INCLUDE_VIDEO_LANGUAGE) includeVideoLanguage: String?,
        @Query(QUERY_SESSION_ID) sessionId: String?,
    ): TmdbTvShow

    @GET("tv/{${PATH_TV_SHOW_ID}}/season/{${PATH_SEASON_NUMBER}}")
    suspend fun getSeason(
        @Path(PATH_TV_SHOW_ID) tvShowId: Int,
        @Path(PATH_SEASON_NUMBER) seasonNumber: Int,
        @Query(QUERY_LANGUAGE) language: String?,
        @Query(QUERY_APPEND_TO_RESPONSE) appendToResponse: String?,
        @Query(QUERY_INCLUDE_IMAGE_LANGUAGE) includeImageLanguage: String?,
        @Query(QUERY_INCLUDE_VIDEO_LANGUAGE) includeVideoLanguage: String?,
    ): TmdbTvShowSeason

    @GET("tv/{${PATH_TV_SHOW_ID}}/season/{${PATH_SEASON_NUMBER}}/episode/{${PATH_EPISODE_NUMBER}}")
    suspend fun getEpisode(
        @Path(PATH_TV_SHOW_ID) tvShowId: Int,
        @Path(PATH_SEASON_NUMBER) seasonNumber: Int,
        @Path(PATH_EPISODE_NUMBER) episodeNumber: Int,
        @Query(QUERY_LANGUAGE) language: String?,
        @Query(QUERY_APPEND_TO_RESPONSE) appendToResponse: String?,
        @Query(QUERY_INCLUDE_IMAGE_LANGUAGE) includeImageLanguage: String?,
        @Query(QUERY_INCLUDE_VIDEO_LANGUAGE) includeVideoLanguage: String?,
    ): TmdbTvShowEpisode

    /**
     * Adding a rating needs a non-null session id, and the rating value is serialized into the
     * JSON request body.
     */
    @POST("tv/{${PATH_TV_ID}}/rating")
    suspend fun addRating(
        @Path(PATH_TV_ID) tvShowId: Int,
        @Query(QUERY_SESSION_ID) sessionId: String,
        @Body body: TmdbRateRequest,
    ): TmdbStatusResponse

    /**
     * Removes the rating identified by the show id and the required session id.
     */
    @HTTP(method = "DELETE", path = "tv/{${PATH_TV_ID}}/rating", hasBody = true)
    suspend fun deleteRating(
        @Path(PATH_TV_ID) tvShowId: Int,
        @Query(QUERY_SESSION_ID) sessionId: String,
    ): TmdbStatusResponse

    private companion object {
        /**
         * tv_id and tv_show_id both name a show id placeholder; each constant must match the
         * braces of the paths that use it, or Retrofit cannot fill that segment.
         */
        const val PATH_TV_ID = "tv_id"
        const val PATH_TV_SHOW_ID = "tv_show_id"
        const val PATH_SEASON_NUMBER = "season_number"
        const val PATH_EPISODE_NUMBER = "episode_number"
        const val QUERY_LANGUAGE = "language"
        const val QUERY_APPEND_TO_RESPONSE = "append_to_response"
        const val QUERY_INCLUDE_IMAGE_LANGUAGE = "include_image_language"
        const val QUERY_INCLUDE_VIDEO_LANGUAGE = "include_video_language"
        const val QUERY_SESSION_ID = "session_id"
    }
}

/*
 * Retrofit declaration of the trending endpoint: media type and time window fill the two path
 * segments, and a null language leaves the language query parameter out of the request.
 */
package com.galrovio.tmdb.data.trending

import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.data.common.TmdbResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TrendingApi {

    @GET("trending/{${PATH_MEDIA_TYPE}}/{${PATH_TIME_WINDOW}}")
    suspend fun getTrending(
        @Path(PATH_MEDIA_TYPE) mediaType: String,
        @Path(PATH_TIME_WINDOW) timeWindow: String,
        @Query("language") language: String?,
    ): TmdbResponse<TmdbMediaResult>

    private companion object {
        const val PATH_MEDIA_TYPE = "media_type"
        const val PATH_TIME_WINDOW = "time_window"
    }
}

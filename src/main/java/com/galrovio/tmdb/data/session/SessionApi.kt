/*
 * Declares the Retrofit endpoints for creating and deleting request tokens, access tokens and
 * sessions. Each suspend function becomes one HTTP call on a path relative to the client's base
 * URL. It sends the request model as the serialized body and parses the reply into the matching
 * response model. A failed call reaches the caller as a thrown exception.
 */
package com.galrovio.tmdb.data.session

import com.galrovio.tmdb.models.data.session.request.CreateAccessTokenRequest
import com.galrovio.tmdb.models.data.session.request.CreateRequestTokenRequest
import com.galrovio.tmdb.models.data.session.request.CreateSessionRequest
import com.galrovio.tmdb.models.data.session.request.DeleteAccessTokenRequest
import com.galrovio.tmdb.models.data.session.request.DeleteSessionRequest
import com.galrovio.tmdb.models.data.session.response.TmdbAccessToken
import com.galrovio.tmdb.models.data.session.response.TmdbDeleteAccessToken
import com.galrovio.tmdb.models.data.session.response.TmdbDeleteSession
import com.galrovio.tmdb.models.data.session.response.TmdbRequestToken
import com.galrovio.tmdb.models.data.session.response.TmdbSession
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionApi {

    @POST("auth/request_token")
    suspend fun createRequestToken(
        @Body body: CreateRequestTokenRequest
    ): TmdbRequestToken

    @POST("auth/access_token")
    suspend fun createAccessToken(
        @Body body: CreateAccessTokenRequest
    ): TmdbAccessToken

    @POST("authentication/session/convert/4")
    suspend fun createSession(
        @Body body: CreateSessionRequest
    ): TmdbSession

    @HTTP(method = "DELETE", path = "auth/access_token", hasBody = true)
    suspend fun deleteAccessToken(
        @Header("Authorization") authorizationHeader: String,
        @Body body: DeleteAccessTokenRequest
    ): TmdbDeleteAccessToken

    @HTTP(method = "DELETE", path = "authentication/session", hasBody = true)
    suspend fun deleteSession(
        @Body body: DeleteSessionRequest
    ): TmdbDeleteSession
}

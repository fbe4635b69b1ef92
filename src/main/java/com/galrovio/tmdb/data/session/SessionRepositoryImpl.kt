/*
 * Keeps the TMDB login session in a DataStore and drives sign-in and sign-out against the v3 and
 * v4 APIs. login fetches a request token and holds it in memory, and createAccessToken must follow
 * on the same instance: it swaps that token for an access token, then a v3 session, and writes all
 * three IDs to the store. logout tries both remote deletions, then clears the store and resets the
 * adult filter whatever the outcome. refreshSession only checks the stored fields and makes no
 * network call.
 */
package com.galrovio.tmdb.data.session

import androidx.datastore.core.DataStore
import com.galrovio.tmdb.Session
import com.galrovio.tmdb.models.data.session.request.CreateAccessTokenRequest
import com.galrovio.tmdb.models.data.session.request.CreateRequestTokenRequest
import com.galrovio.tmdb.models.data.session.request.CreateSessionRequest
import com.galrovio.tmdb.models.data.session.request.DeleteAccessTokenRequest
import com.galrovio.tmdb.models.data.session.request.DeleteSessionRequest
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SessionRepositoryImpl(
    private val sessionService: SessionService,
    private val dataStore: DataStore<Session>,
    private val ioDispatcher: CoroutineDispatcher,
) : SessionRepository {
    override fun observeSession(): Flow<Session> = dataStore.data

    /**
     * Set by login and read by createAccessToken; if login has not run first, the !! there throws.
     */
    private var requestToken: String? = null

    override suspend fun login(): String = withContext(ioDispatcher) {
        sessionService.v4Api.createRequestToken(
            body = CreateRequestTokenRequest()
        ).requestToken!!.also {
            requestToken = it
        }
    }

    /**
     * Returns the v4 response's success flag, but the store is written before that flag is read,
     * so a false flag still saves the fields.
     */
    override suspend fun createAccessToken(): Boolean = withContext(ioDispatcher) {
        sessionService.v4Api.createAccessToken(
            body = CreateAccessTokenRequest(
                requestToken = requestToken!!
            )
        ).also { accessToken ->
            sessionService.v3Api.createSession(
                body = CreateSessionRequest(
                    accessToken = accessToken.accessToken!!
                )
            ).also { session ->
                dataStore.updateData {
                    // toBuilder keeps any other Session fields and replaces only these three.
                    it.toBuilder().apply {
                        this.accessToken = accessToken.accessToken
                        accountId = accessToken.accountId
                        sessionId = session.sessionId
                    }.build()
                }
            }
        }.success!!
    }

    override suspend fun logout(): Boolean = withContext(ioDispatcher) {
        val session = dataStore.data.first()
        // Each delete is wrapped so a network failure gives null instead of throwing, letting the
        // second call and the local clear still run.
        val deleteSessionResponse = runCatching {
            sessionService.v3Api.deleteSession(
                body = DeleteSessionRequest(
                    sessionId = session.sessionId
                )
            )
        }.getOrNull()
        val deleteAccessTokenResponse = runCatching {
            sessionService.v4Api.deleteAccessToken(
                authorizationHeader = "Bearer ${session.accessToken}",
                body = DeleteAccessTokenRequest(
                    accessToken = session.accessToken
                )
            )
        }.getOrNull()
        (deleteSessionResponse?.success == true &&
                deleteAccessTokenResponse?.success == true).also {
            // Runs whether or not the deletions succeeded; the result is true only when both
            // responses report success.
            logoutActions()
        }
    }

    override suspend fun refreshSession(): Boolean {
        val session = dataStore.data.firstOrNull()
        // True only if all three stored fields are non-blank, so an empty store gives false.
        return session?.sessionId.isNullOrBlank().not() &&
                session?.accessToken.isNullOrBlank().not() &&
                session?.accountId.isNullOrBlank().not()
    }

    // Clears the stored session and resets the adult content filter.
    private suspend fun logoutActions() {
        dataStore.updateData { Session.newBuilder().build() }
        AppSettings.isAdultFilterEnabled.update { false }
    }
}

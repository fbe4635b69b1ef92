package com.galrovio.tmdb.data.session

import com.galrovio.tmdb.Session
import kotlinx.coroutines.flow.Flow

interface SessionRepository {

    /**
     * Emits the stored session; an empty one when nobody is logged in.
     */
    fun observeSession(): Flow<Session>

    /**
     * Starts a log-in: returns the request token the user approves in the browser.
     */
    suspend fun login(): String

    /**
     * Finishes a log-in after the approval: stores access token, account id and session id.
     */
    suspend fun createAccessToken(): Boolean

    /**
     * Whether a complete session is stored.
     */
    suspend fun refreshSession(): Boolean

    suspend fun logout(): Boolean
}

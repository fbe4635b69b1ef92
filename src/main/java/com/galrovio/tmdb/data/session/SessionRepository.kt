package com.galrovio.tmdb.data.session

import kotlinx.coroutines.flow.Flow

interface SessionRepository {

    /**
     * Emits the current session value, null when none exists.
     */
    fun observeSession(): Flow<Any?>

    suspend fun login()

    suspend fun refreshSession()

    suspend fun logout()

    suspend fun deleteSession()
}

/*
 * Models the log-in screen's states; only TokenAcquired carries data, the request token from
 * login.
 */
package com.galrovio.tmdb.ui.login

sealed class LogInScreenState {
    data object Idle : LogInScreenState()
    data object Loading : LogInScreenState()
    data object Error : LogInScreenState()

    data class TokenAcquired(val requestToken: String) : LogInScreenState()
}

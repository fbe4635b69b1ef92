/*
 * Drives the log-in screen: onAction turns a click into a coroutine that calls the session
 * repository. That coroutine moves the observable state to Loading, then to TokenAcquired or
 * Error, and reports named events along the way.
 */
package com.galrovio.tmdb.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LogInScreenViewModel @Inject constructor(
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads the read-only state, which Compose observes.
     */
    private val _state: MutableState<LogInScreenState> = mutableStateOf(LogInScreenState.Idle)
    val state: State<LogInScreenState> = _state

    /**
     * The when is an expression over a sealed class, so a new action will not compile until it is
     * handled here.
     */
    fun onAction(action: LogInScreenAction) = when (action) {
        LogInScreenAction.OnLogInClick -> logIn()
    }

    private fun logIn() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                _state.value = LogInScreenState.Loading
                reportMetricaEvent("LogInScreen Loading")

                // Suspends until the repository returns a token; any exception it throws lands in
                // the catch.
                val requestToken = sessionRepository.login()
                _state.value = LogInScreenState.TokenAcquired(requestToken)

                reportMetricaEvent("LogInScreen Success")
            } catch (e: Exception) {
                // Logs the failure as an event and sends the exception to AppMetrica before
                // showing Error.
                reportMetricaEvent("LogInScreen Error")
                AppMetrica.reportError("LogInScreen", null, e)

                _state.value = LogInScreenState.Error
            }
        }
    }
}

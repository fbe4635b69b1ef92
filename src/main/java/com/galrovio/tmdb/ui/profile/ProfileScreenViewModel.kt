/*
 * Drives a profile screen through one Compose state that moves from Idle to Loading and then to
 * Success, LoggedOut or Error, with an analytics event sent at each step. Init makes sure a
 * session exists, creating an access token when none is stored, then loads account details and
 * both recommendation lists at the same time. Failures in Init reach the shared exception handler,
 * while Logout catches its own exceptions; both paths report the error to AppMetrica and set
 * Error.
 */
package com.galrovio.tmdb.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.account.AccountRepository
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileScreenViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Attached only to the Init coroutine, so it handles failures from the session check, token
     * creation and account loading; it can refer to mutableState, declared below, because the
     * lambda runs only after construction.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        reportMetricaEvent("ProfileScreen Error")
        AppMetrica.reportError("ProfileScreen", null, e)
        mutableState.value = ProfileScreenState.Error
    }
    private val mutableState: MutableState<ProfileScreenState> =
        mutableStateOf(ProfileScreenState.Idle)
    /**
     * Read-only view for the UI; only this class writes the value.
     */
    val state: State<ProfileScreenState> = mutableState

    // Recommendations are optional: any failure yields an empty list
    private suspend fun loadRecommendedMovies(): PersistentList<MovieListResult> {
        return try {
            accountRepository.getRecommendedMovies(null, null).toPersistentList()
        } catch (e: Exception) {
            persistentListOf()
        }
    }

    /**
     * Same fallback as the movie loader: any exception becomes an empty list, so missing
     * recommendations never stop the screen from reaching Success.
     */
    private suspend fun loadRecommendedTvShows(): PersistentList<TvShowListResult> {
        return try {
            accountRepository.getRecommendedTvShows(null, null).toPersistentList()
        } catch (e: Exception) {
            persistentListOf()
        }
    }

    /**
     * Each call launches a separate coroutine, so two Init calls run two loads in parallel and the
     * last to finish sets the state.
     */
    fun handleAction(action: ProfileScreenAction) {
        when (action) {
            ProfileScreenAction.Init -> {
                viewModelScope.launch(exceptionHandler) {
                    mutableState.value = ProfileScreenState.Loading
                    reportMetricaEvent("ProfileScreen Loading")

                    // first() reads the current session value once and stops collecting.
                    val sessionId = sessionRepository.observeSession().first().sessionId
                    // With no session stored yet, this is the return from the browser approval:
                    // the approved request token is exchanged for an access token and a session;
                    // if the exchange reports failure, the throw reaches the exception handler and
                    // the screen shows Error.
                    if (sessionId.isNullOrBlank()) {
                        val created = sessionRepository.createAccessToken()
                        if (!created) {
                            throw IllegalStateException()
                        }
                    }

                    // Writes the shared AppSettings flag, so every reader of it sees the filter
                    // enabled from this point.
                    AppSettings.isAdultFilterEnabled.update { true }
                    // The three async blocks are children of this coroutine and run concurrently;
                    // if account loading throws, the siblings are cancelled and the handler sets
                    // Error, while the recommendation loaders swallow their own errors.
                    val accountDeferred = async { accountRepository.getAccountDetails() }
                    val recommendedMoviesDeferred = async { loadRecommendedMovies() }
                    val recommendedTvShowsDeferred = async { loadRecommendedTvShows() }
                    // Await order does not change timing: Success is set only after all three
                    // results are in, however long each takes.
                    val account = accountDeferred.await()
                    val recommendedMovies = recommendedMoviesDeferred.await()
                    val recommendedTvShows = recommendedTvShowsDeferred.await()
                    mutableState.value = ProfileScreenState.Success(
                        account = account,
                        recommendedMovies = recommendedMovies,
                        recommendedTvShows = recommendedTvShows
                    )
                    reportMetricaEvent("ProfileScreen Success")
                }
            }

            ProfileScreenAction.Logout -> {
                // No exception handler here; the try/catch leaves the state at LoggedOut on
                // success or Error on any exception from logout.
                viewModelScope.launch {
                    try {
                        mutableState.value = ProfileScreenState.Loading
                        reportMetricaEvent("ProfileScreen logout Loading")
                        sessionRepository.logout()
                        mutableState.value = ProfileScreenState.LoggedOut
                        reportMetricaEvent("ProfileScreen logout Success")
                    } catch (e: Exception) {
                        reportMetricaEvent("ProfileScreen logout Error")
                        AppMetrica.reportError("ProfileScreen", null, e)
                        mutableState.value = ProfileScreenState.Error
                    }
                }
            }
        }
    }
}

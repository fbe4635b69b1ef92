/*
 * Loads one season of a show through the repository and exposes the result as Compose state that
 * moves from Idle to Loading, then to Success or Error. Nothing loads until init is called. Each
 * call launches a new coroutine in viewModelScope, so the work is cancelled when the view model is
 * cleared.
 */
package com.galrovio.tmdb.ui.season_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import io.appmetrica.analytics.AppMetrica

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SeasonDetailsScreenViewModel @Inject constructor(
    private val tvShowsRepository: TvShowsRepository
) : ViewModel() {
    private val mutableState: MutableState<SeasonDetailsScreenState> =
        mutableStateOf(SeasonDetailsScreenState.Idle)
    val state = mutableState

    fun init(showId: Int, seasonNumber: Int) {
        viewModelScope.launch {
            try {
                mutableState.value = SeasonDetailsScreenState.Loading
                reportMetricaEvent("SeasonDetailsScreen Loading", null)
                val season = tvShowsRepository.getSeason(
                    tvShowId = showId,
                    seasonNumber = seasonNumber,
                    appendToResponse = createAppendToResponse()
                )
                mutableState.value = SeasonDetailsScreenState.Success(season)
                reportMetricaEvent("SeasonDetailsScreen Success", null)
            } catch (exception: Exception) {
                // Any exception thrown by getSeason is logged and sent to AppMetrica before the
                // state becomes Error, so the screen does not stay in Loading after a failure.
                reportMetricaEvent("SeasonDetailsScreen Error", null)
                AppMetrica.reportError("SeasonDetailsScreen", null, exception)
                mutableState.value = SeasonDetailsScreenState.Error
            }
        }
    }
}

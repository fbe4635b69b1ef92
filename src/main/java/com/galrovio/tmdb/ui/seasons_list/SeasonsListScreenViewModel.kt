/*
 * Loads one TV show for the seasons list screen and publishes the result as Compose state, which
 * moves from Idle to Loading and then to Success or Error. init runs the fetch in viewModelScope,
 * so it stops when the ViewModel is cleared, and it logs an analytics event at each step.
 */
package com.galrovio.tmdb.ui.seasons_list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.ui.tv_show_details.buildAppendToResponse
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SeasonsListScreenViewModel @Inject constructor(
    private val tvShowsRepository: TvShowsRepository
): ViewModel() {
    /**
     * Only this class writes the state, and the screen reads it through the read-only state below.
     */
    private val _state: MutableState<SeasonsListScreenState> = mutableStateOf(
        value = SeasonsListScreenState.Idle
    )
    val state: State<SeasonsListScreenState> = _state

    fun init(tvShowId: Int) {
        // Each call starts a separate load, so if init is called twice, whichever load finishes
        // last sets the final state.
        viewModelScope.launch {
            try {
                _state.value = SeasonsListScreenState.Loading
                reportMetricaEvent("SeasonsListScreen Loading", null)
                val appendToResponse: AppendToResponse = buildAppendToResponse()
                val tvShow = tvShowsRepository.getTvShow(tvShowId, appendToResponse)
                _state.value = SeasonsListScreenState.Success(tvShow)
                reportMetricaEvent("SeasonsListScreen Success", null)
            } catch (exception: Exception) {
                reportMetricaEvent("SeasonsListScreen Error", null)
                // The exception goes to AppMetrica because the Error state carries no detail of
                // its own.
                AppMetrica.reportError("SeasonsListScreen", null, exception)
                _state.value = SeasonsListScreenState.Error
            }
        }
    }
}

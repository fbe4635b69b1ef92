/*
 * Loads one episode for the details screen and exposes the result as Compose state. The state
 * starts Idle. Calling init launches a coroutine that sets Loading and fetches the episode from
 * the repository with extra appended data. The state then moves to Success, or to Error on any
 * Exception, and each step also reports an analytics event. Each init call starts its own
 * coroutine writing the same state.
 */
package com.galrovio.tmdb.ui.episode_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
class EpisodeDetailsScreenViewModel @Inject constructor(
    private val tvShowsRepository: TvShowsRepository
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads it through state.
     */
    private val _state: MutableState<EpisodeDetailsScreenState> =
        mutableStateOf(EpisodeDetailsScreenState.Idle)

    /**
     * Same object typed as read-only, so composables reading it recompose on each assignment to
     * _state.value.
     */
    val state: State<EpisodeDetailsScreenState> = _state

    fun init(action: EpisodeDetailsScreenAction.Init) {
        viewModelScope.launch {
            // Any Exception thrown inside the try, from getEpisode or from reporting, ends in the
            // catch block.
            try {
                // Loading is set before the fetch, so a repeated init replaces a shown Success or
                // Error with Loading.
                _state.value = EpisodeDetailsScreenState.Loading
                reportMetricaEvent("EpisodeDetailsScreen Loading", null)

                // The three ids must all match one real episode or the catch path runs.
                val episode = tvShowsRepository.getEpisode(
                    tvShowId = action.tvShowId,
                    seasonNumber = action.seasonNumber,
                    episodeNumber = action.episodeNumber,
                    appendToResponse = createEpisodeDetailsAppendToResponse()
                )
                _state.value = EpisodeDetailsScreenState.Success(episode = episode)

                reportMetricaEvent("EpisodeDetailsScreen Success", null)
            } catch (exception: Exception) {
                reportMetricaEvent("EpisodeDetailsScreen Error", null)
                // The exception itself goes to AppMetrica under the screen name before the state
                // changes.
                AppMetrica.reportError("EpisodeDetailsScreen", null, exception)

                // Error carries no exception or message, so the UI only learns that loading
                // failed.
                _state.value = EpisodeDetailsScreenState.Error
            }
        }
    }
}

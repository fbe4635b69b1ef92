/*
 * Loads the title and credits for a movie, TV show, season or episode, and exposes the result as
 * Compose state for the cast and crew screen. init launches a coroutine that sets Loading, picks
 * the repository call by media type, and then publishes Success or Error. An analytics event
 * tagged with the media type is sent at each of those three steps. Callers only read state; only
 * this class writes to it, through mutableState.
 */
package com.galrovio.tmdb.ui.cast_and_crew

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.movies.MoviesRepository
import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.episode_details.createEpisodeDetailsAppendToResponse
import com.galrovio.tmdb.ui.movie_details.buildAppendToResponse as buildMovieAppendToResponse
import com.galrovio.tmdb.ui.season_details.createAppendToResponse
import com.galrovio.tmdb.ui.tv_show_details.buildAppendToResponse as buildTvShowAppendToResponse
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CastAndCrewScreenViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val tvShowsRepository: TvShowsRepository,
) : ViewModel() {

    /**
     * A private writable holder; state exposes the same object read-only, so each assignment below
     * reaches the screen's readers.
     */
    private val mutableState = mutableStateOf<CastAndCrewScreenState>(CastAndCrewScreenState.Idle)
    val state: State<CastAndCrewScreenState> = mutableState

    /**
     * Each call launches its own load. If calls overlap, whichever load finishes last sets the
     * final state.
     */
    fun init(params: CastAndCrewScreenParams) {
        viewModelScope.launch {
            val mediaType = params.mediaType
            try {
                mutableState.value = CastAndCrewScreenState.Loading
                reportMetricaEvent(
                    "CastAndCrewScreen Loading",
                    mapOf("Type" to mediaType)
                )
                val mediaId = params.id
                val seasonNumber = params.seasonNumber
                val episodeNumber = params.episodeNumber
                // Every branch reduces its response to a pair of display name and credits, so the
                // code after this is shared by all media types.
                val (title, credits) = when (mediaType) {
                    MediaType.MOVIE -> {
                        val movie = moviesRepository.getMovieWithAppendedResponse(
                            movieId = mediaId,
                            appendToResponse = buildMovieAppendToResponse(),
                        )
                        movie.title to movie.credits
                    }
                    MediaType.TV_SHOW -> {
                        val tvShow = tvShowsRepository
                            .getTvShow(
                                tvShowId = mediaId,
                                appendToResponse = buildTvShowAppendToResponse(),
                            )
                        tvShow.name to tvShow.aggregateCredits
                    }
                    // Season and episode requests need seasonNumber, and episodes also need
                    // episodeNumber. If either is null, !! throws, and the catch below turns that
                    // into Error.
                    MediaType.TV_SHOW_SEASON -> {
                        val season = tvShowsRepository
                            .getSeason(
                                tvShowId = mediaId,
                                seasonNumber = seasonNumber!!,
                                appendToResponse = createAppendToResponse(),
                            )
                        season.name to season.credits
                    }
                    MediaType.TV_SHOW_EPISODE -> {
                        val episode = tvShowsRepository.getEpisode(
                            tvShowId = mediaId,
                            seasonNumber = seasonNumber!!,
                            episodeNumber = episodeNumber!!,
                            appendToResponse = createEpisodeDetailsAppendToResponse()
                        )
                        episode.name to episode.credits
                    }
                }
                // A missing title becomes an empty string. Missing credits throw through !!, so
                // that case ends in Error instead of Success.
                mutableState.value = CastAndCrewScreenState.Success(
                    title = title ?: "",
                    credits = credits!!
                )
                reportMetricaEvent(
                    "CastAndCrewScreen Success",
                    mapOf("Type" to mediaType)
                )
            } catch (error: Exception) {
                // Any exception from the repositories or the !! checks lands here. The event and
                // the error are reported before the state changes to Error.
                reportMetricaEvent(
                    "CastAndCrewScreen Error",
                    mapOf("Type" to mediaType)
                )
                AppMetrica.reportError("CastAndCrewScreen", null, error)
                mutableState.value = CastAndCrewScreenState.Error
            }
        }
    }

}

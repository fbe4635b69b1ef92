/*
 * Loads the videos and image galleries for one movie, TV show, season or episode and exposes them
 * as Compose state. init sets Loading, picks a repository call by mediaType, maps the response
 * into a Success with persistent lists and publishes it; any exception becomes Error instead. Each
 * phase is also reported as an AppMetrica event tagged with the media type.
 */
package com.galrovio.tmdb.ui.media_content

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

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

@HiltViewModel
class MediaContentScreenViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val tvShowsRepository: TvShowsRepository,
) : ViewModel() {
    /**
     * Only this class writes the state; the screen reads it through uiState, which stays Idle
     * until init runs.
     */
    private val _uiState =
        mutableStateOf<MediaContentScreenState>(MediaContentScreenState.Idle)
    val uiState: State<MediaContentScreenState> = _uiState

    fun init(params: MediaContentScreenParams) {
        viewModelScope.launch {
            try {
                // Set before the request so the screen shows progress until Success or Error
                // replaces it.
                _uiState.value = MediaContentScreenState.Loading
                reportMetricaEvent("MediaContentScreen Loading", mapOf("Type" to params.mediaType))

                // The when is used as a value, so it must cover every MediaType and a new type
                // needs a branch here; each branch returns a Success filled only with the lists
                // that kind of media has.
                val state = when (params.mediaType) {
                    MediaType.MOVIE -> {
                        // Missing videos or images become empty lists rather than errors: a movie
                        // whose images is null still yields Success with empty posters and
                        // backdrops.
                        moviesRepository.getMovieWithAppendedResponse(
                            movieId = params.id,
                            appendToResponse = buildMovieAppendToResponse()
                        ).let { movie ->
                            MediaContentScreenState.Success(
                                title = movie.title,
                                videos = movie.videos?.results.orEmpty().toPersistentList(),
                                posters = movie.images?.posters.orEmpty().toPersistentList(),
                                backdrops = movie.images?.backdrops.orEmpty().toPersistentList(),
                            )
                        }
                    }

                    MediaType.TV_SHOW -> {
                        // Same mapping as for movies, with the show's name as the title.
                        tvShowsRepository.getTvShow(
                            tvShowId = params.id,
                            appendToResponse = buildTvShowAppendToResponse()
                        ).let { show ->
                            MediaContentScreenState.Success(
                                title = show.name,
                                videos = show.videos?.results.orEmpty().toPersistentList(),
                                posters = show.images?.posters.orEmpty().toPersistentList(),
                                backdrops = show.images?.backdrops.orEmpty().toPersistentList(),
                            )
                        }
                    }

                    MediaType.TV_SHOW_SEASON -> {
                        // A season has no title here and only videos and posters; a null
                        // seasonNumber throws NullPointerException, which the catch below turns
                        // into Error.
                        tvShowsRepository.getSeason(
                            tvShowId = params.id,
                            seasonNumber = params.seasonNumber!!,
                            appendToResponse = createAppendToResponse()
                        ).let { season ->
                            MediaContentScreenState.Success(
                                videos = season.videos?.results.orEmpty().toPersistentList(),
                                posters = season.images?.posters.orEmpty().toPersistentList(),
                            )
                        }
                    }

                    MediaType.TV_SHOW_EPISODE -> {
                        // Needs both seasonNumber and episodeNumber; episodes supply stills
                        // instead of posters or backdrops.
                        tvShowsRepository.getEpisode(
                            tvShowId = params.id,
                            seasonNumber = params.seasonNumber!!,
                            episodeNumber = params.episodeNumber!!,
                            appendToResponse = createEpisodeDetailsAppendToResponse()
                        ).let { episode ->
                            MediaContentScreenState.Success(
                                videos = episode.videos?.results.orEmpty().toPersistentList(),
                                stills = episode.images?.stills.orEmpty().toPersistentList(),
                            )
                        }
                    }
                }
                // Published only after the mapping succeeds, so a failure never leaves a partial
                // Success.
                _uiState.value = state
                reportMetricaEvent("MediaContentScreen Success", mapOf("Type" to params.mediaType))
            }
            catch (e: Exception) {
                // Any exception from the request, the mapping or the non-null assertions lands
                // here; it is reported as an event and as an error before the state becomes Error.
                reportMetricaEvent("MediaContentScreen Error", mapOf("Type" to params.mediaType))
                AppMetrica.reportError("MediaContentScreen", null, e)
                _uiState.value = MediaContentScreenState.Error
            }
        }
    }
}

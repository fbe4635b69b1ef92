/*
 * Loads the reviews for a movie or TV show and exposes them to Compose as screen state. The UI
 * sends ReviewsListScreenAction.Init through doAction, and init launches a coroutine in
 * viewModelScope. That coroutine moves the state from Idle to Loading, fetches details from the
 * matching repository, and ends in Success or Error. Each step reports an analytics event tagged
 * with the media type, and any exception also goes to AppMetrica before the state becomes Error.
 */
package com.galrovio.tmdb.ui.reviews_list

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.movies.MoviesRepository
import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.movie_details.buildAppendToResponse as buildMovieAppendToResponse
import com.galrovio.tmdb.ui.tv_show_details.buildAppendToResponse as buildTvShowAppendToResponse
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewsListScreenViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val tvShowsRepository: TvShowsRepository,
) : ViewModel() {
    /**
     * Private mutable holder; only the coroutine launched by init writes it.
     */
    private val state = mutableStateOf<ReviewsListScreenState>(ReviewsListScreenState.Idle)

    /**
     * Read-only view of the same state object, so the UI observes changes without being able to
     * set them.
     */
    val currentState: State<ReviewsListScreenState> = state

    /**
     * Single entry point for UI events; Init, the only action handled here, is routed to init.
     */
    fun doAction(action: ReviewsListScreenAction) {
        when (action) {
            is ReviewsListScreenAction.Init -> init(action)
        }
    }

    private fun init(action: ReviewsListScreenAction.Init) {
        viewModelScope.launch {
            try {
                // Set before any repository call, so the UI leaves Idle at once while the fetch
                // runs.
                state.value = ReviewsListScreenState.Loading
                reportMetricaEvent(
                    "$TAG Loading", mapOf(
                        Pair("Type", action.mediaType)
                    )
                )
                val mediaId = action.id
                // The when is exhaustive over MediaType; seasons and episodes have no reviews, so
                // they end in Error.
                val newState = when (action.mediaType) {
                    MediaType.MOVIE -> {
                        val movieDetails = moviesRepository.getMovieWithAppendedResponse(
                            movieId = mediaId,
                            appendToResponse = buildMovieAppendToResponse()
                        )
                        // A null reviews block becomes an empty list, so Success is returned with
                        // no reviews rather than failing; for example, a movie whose reviews is
                        // null yields Success(title, empty list).
                        ReviewsListScreenState.Success(
                            title = movieDetails.title,
                            reviews = (movieDetails.reviews?.results ?: emptyList())
                                .toPersistentList()
                        )
                    }
                    MediaType.TV_SHOW -> {
                        val tvShowDetails = tvShowsRepository.getTvShow(
                            tvShowId = mediaId,
                            appendToResponse = buildTvShowAppendToResponse()
                        )
                        // TV shows take their title from name rather than title.
                        ReviewsListScreenState.Success(
                            title = tvShowDetails.name,
                            reviews = (tvShowDetails.reviews?.results ?: emptyList())
                                .toPersistentList()
                        )
                    }
                    MediaType.TV_SHOW_SEASON, MediaType.TV_SHOW_EPISODE ->
                        throw IllegalArgumentException("No reviews for ${action.mediaType}")
                }
                // Reached only when the fetch succeeded; the state is written before the Success
                // event is reported.
                state.value = newState
                reportMetricaEvent(
                    "$TAG Success", mapOf(
                        Pair("Type", action.mediaType)
                    )
                )
            } catch (ex: Exception) {
                reportMetricaEvent(
                    "$TAG Error", mapOf(
                        Pair("Type", action.mediaType)
                    )
                )
                // The exception itself goes to AppMetrica under the same tag, so failures carry
                // detail beyond the counted Error event.
                AppMetrica.reportError(TAG, null, ex)
                state.value = ReviewsListScreenState.Error
            }
        }
    }

    companion object {
        /**
         * Prefix for every event name and the error tag, for example "ReviewsListScreen Loading".
         */
        private const val TAG = "ReviewsListScreen"
    }
}

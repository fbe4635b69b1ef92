/*
 * Drives the movies home screen as a Hilt view model that exposes one Compose State moving through
 * Idle, Loading, Success and Error. On Init it runs six fetches at once: four discover queries and
 * the daily and weekly trending lists. It then publishes them in a single Success value together
 * with a DataStore-backed flow of section expansion flags. Section expand clicks write only to
 * that DataStore, and the flow inside Success carries the change to the screen. Any change to the
 * region, language or region-enabled setting drops the state back to Idle, and only a new Init
 * loads the data again.
 */
package com.galrovio.tmdb.ui.main.movies

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.MoviesSectionsState
import com.galrovio.tmdb.data.discover.DiscoverRepository
import com.galrovio.tmdb.data.trending.TrendingRepository
import com.galrovio.tmdb.models.domain.discover.MonetizationTypes
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.trending.TrendingMediaType
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.ui.main.content.pickRandomTitle
import com.galrovio.tmdb.ui.movies_list.MoviesScreenType
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MoviesScreenViewModel @Inject constructor(
    private val moviesSectionsStateDataStore: DataStore<MoviesSectionsState>,
    private val discoverRepository: DiscoverRepository,
    private val trendingRepository: TrendingRepository,
) : ViewModel() {
    /**
     * Backing holder for uiState. Init moves it to Loading and then to Success, the exception
     * handler sets Error, and resetState returns it to Idle.
     */
    private val _uiState = mutableStateOf<MoviesScreenState>(MoviesScreenState.Idle)
    val uiState: State<MoviesScreenState>
        get() = _uiState

    /**
     * Attached only to the Init coroutine. A failure in any of the six fetches, the DataStore read
     * or the Success build reports to AppMetrica and replaces the whole state with Error, so no
     * partial lists are shown.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        reportMetricaEvent("MoviesScreen Error")
        AppMetrica.reportError("MoviesScreen", null, throwable)
        _uiState.value = MoviesScreenState.Error
    }

    fun onAction(action: MoviesScreenAction) {
        when (action) {
            MoviesScreenAction.Init -> {
                viewModelScope.launch(exceptionHandler) {
                    _uiState.value = MoviesScreenState.Loading
                    reportMetricaEvent("MoviesScreen Loading")
                    // Each async runs as a child of this launch. If one fetch throws, the parent
                    // and its sibling fetches are cancelled, and the exception reaches
                    // exceptionHandler.
                    val topRatedMoviesDeferred = async {
                        discoverRepository.fetchMovies(
                            sortByOption = SortOption.VOTE_AVERAGE,
                            voteCountGte = 300,
                            withoutGenres = "99,10755",
                            monetizationTypes = MonetizationTypes.ALL
                        )
                    }
                    val nowPlayingDeferred = async {
                        // Now-playing spans from one month and one week before today to five days
                        // ahead. Upcoming starts at that same day-plus-five mark and runs to day
                        // plus 25, so the two windows meet without a gap.
                        discoverRepository.fetchMovies(
                            releaseDateGte = LocalDate.now().minusMonths(1).minusWeeks(1).toString(),
                            releaseDateLte = LocalDate.now().plusDays(5).toString(),
                            withReleaseType = "2|3",
                        )
                    }
                    val upcomingMoviesDeferred = async {
                        discoverRepository.fetchMovies(
                            releaseDateGte = LocalDate.now().plusDays(5).toString(),
                            releaseDateLte = LocalDate.now().plusDays(25).toString(),
                            withReleaseType = "2|3",
                        )
                    }
                    val popularMovieDeferred = async {
                        // With no arguments, this relies on fetchMovies' own defaults for sort and
                        // filters.
                        discoverRepository.fetchMovies()
                    }
                    val dailyMediaDeferred = async {
                        trendingRepository.getTrendingMedia(
                            mediaType = TrendingMediaType.MOVIE,
                            timeWindow = TimeWindow.DAY
                        )
                    }
                    val weeklyMediaDeferred = async {
                        trendingRepository.getTrendingMedia(
                            mediaType = TrendingMediaType.MOVIE,
                            timeWindow = TimeWindow.WEEK
                        )
                    }
                    // All six requests are already running, so this await order does not add time;
                    // the total wait is roughly that of the slowest request.
                    val dailyTrending = dailyMediaDeferred.await().toPersistentList()
                    val popularList = popularMovieDeferred.await().toPersistentList()
                    val nowPlayingList = nowPlayingDeferred.await().toPersistentList()
                    val upcomingList = upcomingMoviesDeferred.await().toPersistentList()
                    val topRatedList = topRatedMoviesDeferred.await().toPersistentList()
                    val weeklyTrending = weeklyMediaDeferred.await().toPersistentList()
                    // stateIn without an initial value suspends until the DataStore emits once.
                    // This means Success never carries an empty sections flow, and the flow stays
                    // collected in viewModelScope for the view model's lifetime.
                    val sectionsStateFlow = moviesSectionsStateDataStore.data.stateIn(
                        scope = viewModelScope
                    )

                    _uiState.value = MoviesScreenState.Success(
                        popularMovies = popularList,
                        nowPlayingMovies = nowPlayingList,
                        upcomingMovies = upcomingList,
                        topRatedMovies = topRatedList,
                        dailyTrendingMovies = dailyTrending,
                        weeklyTrendingMovies = weeklyTrending,
                        sectionsState = sectionsStateFlow,
                        trendingContentBackdropUrl = pickRandomTitle(dailyTrending) ?: ""
                    )
                    reportMetricaEvent("MoviesScreen Success")
                }
            }
            is MoviesScreenAction.OnSectionExpandClick -> {
                viewModelScope.launch {
                    // updateData performs an atomic read-modify-write. Only the flag matching
                    // action.type is changed on a copy of the stored state, and the other sections
                    // keep their saved values.
                    moviesSectionsStateDataStore.updateData { sectionsState ->
                        sectionsState.toBuilder().apply {
                            when (action.type) {
                                MoviesScreenType.POPULAR -> {
                                    setPopularExpanded(action.expanded)
                                }
                                MoviesScreenType.NOW_PLAYING -> {
                                    setNowPlayingExpanded(action.expanded)
                                }
                                MoviesScreenType.UPCOMING -> {
                                    setUpcomingExpanded(action.expanded)
                                }
                                MoviesScreenType.TOP_RATED -> {
                                    setTopRatedExpanded(action.expanded)
                                }
                            }
                        }.build()
                    }
                }
            }
        }
    }

    // Resets the screen to Idle when a setting changes.
    private fun resetState() {
        // The check skips the write when the state is already Idle, so repeated setting emissions
        // do not touch the state again.
        if (_uiState.value !is MoviesScreenState.Idle) {
            _uiState.value = MoviesScreenState.Idle
        }
    }

    /**
     * Each setting flow is collected for the view model's lifetime. Any emission it delivers,
     * including one produced when collection starts, runs resetState and discards loaded data.
     */
    init {
        AppSettings.region
            .onEach { resetState() }
            .launchIn(viewModelScope)
        AppSettings.language
            .onEach { resetState() }
            .launchIn(viewModelScope)
        AppSettings.isRegionEnabled
            .onEach { resetState() }
            .launchIn(viewModelScope)
    }
}

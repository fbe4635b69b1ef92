/*
 * Drives the TV shows screen through one Compose state that goes from Idle to Loading and then to
 * Success or Error. The Init action fetches six show lists at the same time from the discover and
 * trending repositories. It also reads the section expand flags from a DataStore, then builds a
 * single Success value. Expand clicks write back to that DataStore. Any region, language or
 * region-toggle change puts a non-Idle state back to Idle.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.TvShowsSectionsState
import com.galrovio.tmdb.data.discover.DiscoverRepository
import com.galrovio.tmdb.data.trending.TrendingRepository
import com.galrovio.tmdb.models.domain.discover.MonetizationTypes
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.trending.TrendingMediaType
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.ui.main.content.pickRandomTitle
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsScreenType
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
class TvShowsScreenViewModel @Inject constructor(
    private val tvShowsSectionsStateDataStore: DataStore<TvShowsSectionsState>,
    private val discoverRepository: DiscoverRepository,
    private val trendingRepository: TrendingRepository,
) : ViewModel() {

    /**
     * Starts as Idle and is replaced whole on each change; visibleState below hands out this same
     * MutableState object.
     */
    private val screenState: MutableState<TvShowsScreenState> =
        mutableStateOf(TvShowsScreenState.Idle)

    // A settings change drops the loaded content so the screen loads again
    init {
        // Each collector lives in viewModelScope, so it stops when the ViewModel is cleared.
        AppSettings.region.onEach {
            // The Idle check skips a write when nothing is loaded yet, so an emission while idle
            // leaves the state untouched.
            if (screenState.value !is TvShowsScreenState.Idle) {
                screenState.value = TvShowsScreenState.Idle
            }
        }.launchIn(viewModelScope)

        AppSettings.language.onEach {
            if (screenState.value !is TvShowsScreenState.Idle) {
                screenState.value = TvShowsScreenState.Idle
            }
        }.launchIn(viewModelScope)

        AppSettings.isRegionEnabled.onEach {
            if (screenState.value !is TvShowsScreenState.Idle) {
                screenState.value = TvShowsScreenState.Idle
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Catches any exception thrown in the Init coroutine, including one from a failed async child,
     * because that failure cancels the parent launch. It reports the error and shows Error. The
     * expand-click coroutine is launched without this handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        reportMetricaEvent("TvShowsScreen Error")
        AppMetrica.reportError("TvShowsScreen", null, e)
        screenState.value = TvShowsScreenState.Error
    }

    val visibleState = screenState

    fun onAction(action: TvShowsScreenAction) {
        when (action) {
            is TvShowsScreenAction.Init -> {
                // Loading is set before any request starts, so the screen leaves Idle at once.
                viewModelScope.launch(exceptionHandler) {
                    screenState.value = TvShowsScreenState.Loading
                    reportMetricaEvent("TvShowsScreen Loading")

                    // The six async blocks run at the same time; if one throws, the others are
                    // cancelled and the handler takes over.
                    val topRated = async {
                        // Sorts by vote average and passes a minimum vote count of 200.
                        discoverRepository.fetchTvShows(
                            sortByOption = SortOption.VOTE_AVERAGE,
                            voteCountGte = 200,
                        )
                    }

                    val airingToday = async {
                        // Today's date, as a yyyy-MM-dd string from LocalDate, is used as both the
                        // lower and upper first-air-date bound.
                        discoverRepository.fetchTvShows(
                            firstAirDateGte = LocalDate.now().toString(),
                            firstAirDateLte = LocalDate.now().toString(),
                            monetizationTypes = MonetizationTypes.ALL,
                        )
                    }

                    val onTheAir = async {
                        // The bounds run from today to the date seven days later.
                        discoverRepository.fetchTvShows(
                            firstAirDateGte = LocalDate.now().toString(),
                            firstAirDateLte = LocalDate.now().plusDays(7).toString(),
                            monetizationTypes = MonetizationTypes.ALL,
                        )
                    }

                    val popular = async {
                        discoverRepository.fetchTvShows(
                            monetizationTypes = MonetizationTypes.ALL
                        )
                    }

                    val daily = async {
                        trendingRepository.getTrendingMedia(
                            mediaType = TrendingMediaType.TV,
                            timeWindow = TimeWindow.DAY,
                        )
                    }

                    val weekly = async {
                        trendingRepository.getTrendingMedia(
                            mediaType = TrendingMediaType.TV,
                            timeWindow = TimeWindow.WEEK,
                        )
                    }

                    // Awaiting in this order only fixes when each result is read; all six requests
                    // were already started above.
                    val trendingDaily = daily.await().toPersistentList()
                    val topRatedMovies = topRated.await().toPersistentList()
                    val airingTodayMovies = airingToday.await().toPersistentList()
                    val onTheAirMovies = onTheAir.await().toPersistentList()
                    val popularMovies = popular.await().toPersistentList()
                    // The daily Deferred is awaited a second time; a completed Deferred returns
                    // the same result, so both daily lists come from one request.
                    val trendingDailyMovies = daily.await().toPersistentList()
                    val trendingWeeklyMovies = weekly.await().toPersistentList()
                    // The suspending stateIn waits for the first DataStore value and then keeps
                    // collecting in viewModelScope. Later expand writes therefore reach the
                    // Success state without a reload.
                    val sectionsState = tvShowsSectionsStateDataStore.data
                        .stateIn(viewModelScope)
                    // Falls back to an empty string when pickRandomTitle returns null.
                    val backDrop = pickRandomTitle(trendingDaily) ?: ""

                    screenState.value = TvShowsScreenState.Success(
                        topRatedTvShows = topRatedMovies,
                        airingTodayTvShows = airingTodayMovies,
                        onTheAirTvShows = onTheAirMovies,
                        popularTvShows = popularMovies,
                        dailyTrendingTvShows = trendingDailyMovies,
                        weeklyTrendingTvShows = trendingWeeklyMovies,
                        sectionsState = sectionsState,
                        trendingContentBackdropUrl = backDrop,
                    )
                    // This event is reached only when every fetch and the DataStore read
                    // succeeded.
                    reportMetricaEvent("TvShowsScreen Success")
                }
            }

            is TvShowsScreenAction.OnSectionExpandClick -> {
                viewModelScope.launch {
                    // updateData reads the stored state, applies the change and writes the result
                    // as one step.
                    tvShowsSectionsStateDataStore.updateData {
                        // The builder starts from the current stored values, so only the chosen
                        // section's flag changes and the other three keep their values.
                        it
                            .toBuilder()
                            .apply {
                                val result = action.expanded
                                when (action.type) {
                                    TvShowsScreenType.TOP_RATED -> setTopRatedExpanded(result)
                                    TvShowsScreenType.AIRING_TODAY -> setAiringTodayExpanded(result)
                                    TvShowsScreenType.ON_THE_AIR -> setOnTheAirExpanded(result)
                                    TvShowsScreenType.POPULAR -> setPopularExpanded(result)
                                }
                            }
                            .build()
                    }
                }
            }
        }
    }
}

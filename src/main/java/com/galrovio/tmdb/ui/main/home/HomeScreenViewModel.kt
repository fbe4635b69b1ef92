/*
 * Loads the home screen's content and exposes it as Compose state that moves between Idle,
 * Loading, Success and Error. The init block collects three settings flows, and each emission
 * pushes the state back to Idle through resetToIdle, so a later init() call fetches fresh content.
 * init() runs four repository requests at once and combines them into one Success. Any failure
 * goes to a shared handler that reports it and sets Error.
 */
package com.galrovio.tmdb.ui.main.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.discover.DiscoverRepository
import com.galrovio.tmdb.data.trending.TrendingRepository
import com.galrovio.tmdb.models.domain.discover.MonetizationTypes
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.trending.TrendingMediaType
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.main.content.pickRandomTitle
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val trendingRepository: TrendingRepository,
    private val discoverRepository: DiscoverRepository,
) : ViewModel() {

    private val mutableState = mutableStateOf<HomeScreenState>(HomeScreenState.Idle)
    val stateRef = mutableState

    /**
     * Attached only to the coroutine launched by init(). An exception from any async child cancels
     * that coroutine and lands here, replacing Loading with Error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        reportMetricaEvent("HomeScreen Error")
        AppMetrica.reportError("HomeScreen", null, e)
        mutableState.value = HomeScreenState.Error
    }

    /**
     * Resetting does not cancel a load already running, so that load can still overwrite Idle with
     * its Success later.
     */
    init {
        // Any settings change drops the loaded content back to Idle.
        AppSettings.region
            .onEach { mutableState.resetToIdle() }
            .launchIn(viewModelScope)
        AppSettings.language
            .onEach { mutableState.resetToIdle() }
            .launchIn(viewModelScope)
        AppSettings.isRegionEnabled
            .onEach { mutableState.resetToIdle() }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts a separate load, and nothing stops overlapping calls from each writing
     * their own result.
     */
    fun init() {
        viewModelScope.launch(exceptionHandler) {
            mutableState.value = HomeScreenState.Loading
            reportMetricaEvent("HomeScreen Loading")

            // The four async blocks run concurrently, so the wait is about as long as the slowest
            // request rather than the sum of all four.
            val dailyTrending = async {
                trendingRepository.getTrendingMedia(
                    mediaType = TrendingMediaType.ALL,
                    timeWindow = TimeWindow.DAY
                )
            }
            val weeklyTrending = async {
                trendingRepository.getTrendingMedia(
                    mediaType = TrendingMediaType.ALL,
                    timeWindow = TimeWindow.WEEK
                )
            }
            val freeMovies = async {
                discoverRepository.fetchMovies(
                    monetizationTypes = MonetizationTypes()
                )
            }
            val freeTvShows = async {
                discoverRepository.fetchFreeTvShows(
                    monetizationTypes = MonetizationTypes()
                )
            }

            // A finished Deferred returns the same list on every await(), so the backdrops are
            // picked from the unshuffled trending lists.
            mutableState.value = HomeScreenState.Success(
                dailyTrending = dailyTrending.await().toPersistentList(),
                weeklyTrending = weeklyTrending.await().toPersistentList(),
                freeMovies = freeMovies.await().shuffled().toPersistentList(),
                freeTvShows = freeTvShows.await().shuffled().toPersistentList(),
                welcomeContentBackdropUrl = pickRandomTitle(dailyTrending.await().toPersistentList()),
                trendingContentBackdropUrl = pickRandomTitle(weeklyTrending.await().toPersistentList()),
            )
            reportMetricaEvent("HomeScreen Success")
        }
    }
}

/**
 * The write is skipped when the state is already Idle; from Loading, Success or Error it returns
 * to Idle.
 */
private fun MutableState<HomeScreenState>.resetToIdle() {
    if (value !is HomeScreenState.Idle) {
        value = HomeScreenState.Idle
    }
}

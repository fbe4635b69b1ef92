/*
 * Drives the TV show list screen. init picks one of four discover queries by screen type, wraps it
 * in a Paging pager cached in viewModelScope, and publishes the resulting flow through uiState.
 * The state moves from Idle to Loading, then to Success with the flow, or to Error if building the
 * pager throws. Each transition also sends an AppMetrica event.
 */
package com.galrovio.tmdb.ui.tv_shows_list

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.discover.DiscoverRepository
import com.galrovio.tmdb.models.domain.discover.MonetizationTypes
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.launch
import java.time.LocalDate
import javax.inject.Inject

@HiltViewModel
class TvShowsListScreenViewModel @Inject constructor(
    private val repository: DiscoverRepository
) : ViewModel() {
    /**
     * Stays Idle until init runs; uiState exposes this same Compose state object for the screen to
     * read.
     */
    private val _uiState = mutableStateOf<TvShowsListScreenState>(TvShowsListScreenState.Idle)
    val uiState = _uiState

    /**
     * Each call launches a new coroutine and builds a fresh pager, so calling it again replaces
     * the earlier Success flow.
     */
    fun init(screenType: TvShowsScreenType) {
        viewModelScope.launch {
            try {
                _uiState.value = TvShowsListScreenState.Loading
                reportMetricaEvent("TvShowsListScreen Loading")
                // Because the query is chosen inside a lambda, LocalDate.now() is read each time
                // Paging asks for a new source, so a refresh after midnight queries the new day
                // rather than the day init ran.
                val discoverPagingSource = { when (screenType) {
                    TvShowsScreenType.AIRING_TODAY -> {
                        repository.tvShowsPagingSource(
                            firstAirDateGte = LocalDate.now().toString(),
                            firstAirDateLte = LocalDate.now().toString(),
                            monetizationTypes = MonetizationTypes.ALL
                        )
                    }
                    // The window runs from today to seven days ahead, passed as ISO yyyy-MM-dd
                    // strings from LocalDate.toString().
                    TvShowsScreenType.ON_THE_AIR -> {
                        repository.tvShowsPagingSource(
                            firstAirDateGte = LocalDate.now().toString(),
                            firstAirDateLte = LocalDate.now().plusDays(7).toString(),
                            monetizationTypes = MonetizationTypes.ALL
                        )
                    }
                    TvShowsScreenType.POPULAR -> {
                        repository.tvShowsPagingSource(
                            monetizationTypes = MonetizationTypes.ALL
                        )
                    }
                    // Unlike the other branches, this one passes no monetization filter; it sorts
                    // by vote average with a minimum vote count of 200.
                    TvShowsScreenType.TOP_RATED -> {
                        repository.tvShowsPagingSource(
                            sortByOption = SortOption.VOTE_AVERAGE,
                            voteCountGte = 200
                        )
                    }
                } }

                // The lambda builds a fresh source on each call, as Paging requires for each
                // invalidation or refresh.
                val pager = Pager(
                    config = defaultPagingConfig(),
                    pagingSourceFactory = {
                        discoverPagingSource()
                    }
                ).flow.cachedIn(viewModelScope)

                // The pager flow is cold, so no page has loaded yet; failures while loading pages
                // arrive through the paging flow, not through the catch below.
                _uiState.value = TvShowsListScreenState.Success(
                    tvShowsFlow = pager
                )
                reportMetricaEvent("TvShowsListScreen Success")
            } catch (e: Exception) {
                reportMetricaEvent("TvShowsListScreen Error")
                AppMetrica.reportError("TvShowsListScreen", null, e)
                _uiState.value = TvShowsListScreenState.Error
            }
        }
    }
}

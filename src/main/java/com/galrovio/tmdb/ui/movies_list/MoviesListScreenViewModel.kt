/*
 * Holds the movie list screen state and, on Init, builds a paging flow whose discover query
 * depends on the list kind. The screen sends Init while the state is Idle. init then sets Loading,
 * picks the query parameters by type, wraps them in a Pager and publishes Success. If setup
 * throws, it publishes Error and reports the exception instead. Each phase also sends an analytics
 * event.
 */
package com.galrovio.tmdb.ui.movies_list

import androidx.compose.runtime.MutableState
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
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MoviesListScreenViewModel @Inject constructor(
    private val discoverRepository: DiscoverRepository,
) : ViewModel() {

    private val mutableState = mutableStateOf<MoviesListScreenState>(MoviesListScreenState.Idle)
    val state: MutableState<MoviesListScreenState> = mutableState

    fun onAction(action: MoviesListScreenAction) {
        when (action) {
            is MoviesListScreenAction.Init -> init(action.moviesScreenType)
        }
    }

    private fun init(moviesScreenType: MoviesScreenType) {
        // Runs in viewModelScope, so this work and the cached paging flow are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                mutableState.value = MoviesListScreenState.Loading
                reportMetricaEvent("MoviesListScreen Loading")
                // This is a lambda rather than a value, so the when and the repository call run
                // again each time the Pager asks it for a source.
                val pagingSource = { when (moviesScreenType) {
                    MoviesScreenType.NOW_PLAYING -> {
                        // The window runs from one month and one week before today to five days
                        // ahead, and LocalDate.toString formats both ends as ISO yyyy-MM-dd.
                        val monthAgo = LocalDate.now().minusMonths(1).minusWeeks(1)
                        val maxDate = LocalDate.now().plusDays(5)
                        discoverRepository.moviesPagingSource(
                            releaseDateGte = monthAgo.toString(),
                            releaseDateLte = maxDate.toString(),
                            withReleaseType = "2|3",
                        )
                    }

                    MoviesScreenType.UPCOMING -> {
                        // The window starts on the day the now playing window ends, so both lists
                        // share that boundary date, and it spans twenty days.
                        val minDate = LocalDate.now().plusDays(5)
                        val maxDate = LocalDate.now().plusDays(25)
                        discoverRepository.moviesPagingSource(
                            releaseDateGte = minDate.toString(),
                            releaseDateLte = maxDate.toString(),
                            withReleaseType = "2|3",
                        )
                    }

                    MoviesScreenType.POPULAR -> {
                        // No arguments are passed, so every query parameter keeps its default
                        // value.
                        discoverRepository.moviesPagingSource()
                    }

                    MoviesScreenType.TOP_RATED -> {
                        discoverRepository.moviesPagingSource(
                            sortByOption = SortOption.VOTE_AVERAGE,
                            monetizationTypes = MonetizationTypes.ALL,
                            withoutGenres = "99,10755",
                            voteCountGte = 300,
                        )
                    }
                } }

                // The factory builds a new source on each call, as every refresh needs one.
                val moviesFlow = Pager(
                    config = defaultPagingConfig(),
                ) {
                    pagingSource()
                }.flow.cachedIn(viewModelScope)
                // cachedIn keeps loaded pages in viewModelScope, so recomposition and
                // configuration changes reuse them instead of reloading.
                mutableState.value =
                    MoviesListScreenState.Success(moviesFlow = moviesFlow)
                reportMetricaEvent("MoviesListScreen Success")
            } catch (e: Exception) {
                // Only exceptions thrown during setup reach here. Page loads run when the flow is
                // collected, so their failures come through the paging flow instead.
                reportMetricaEvent("MoviesListScreen Error")
                AppMetrica.reportError("MoviesListScreen", null, e)
                mutableState.value = MoviesListScreenState.Error
            }
        }
    }
}

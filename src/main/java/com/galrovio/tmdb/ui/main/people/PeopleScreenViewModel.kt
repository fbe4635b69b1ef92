/*
 * Holds the people screen's state and builds a paged list of popular people on demand. init() sets
 * Loading, builds a Pager over the repository's popular paging source cached in viewModelScope,
 * then publishes it as Success, reporting an analytics event at each step. A failure in that
 * coroutine goes to exceptionHandler, which reports it and sets Error. Region and language
 * collectors reset any non-Idle state to Idle; the ViewModel does not reload by itself, so init()
 * must be called again. screenStateAlias points to the same state object as screenState.
 */
package com.galrovio.tmdb.ui.main.people

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.people.PeopleRepository
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class PeopleScreenViewModel @Inject constructor(
    val repository: PeopleRepository,
) : ViewModel() {

    /**
     * Invoked for uncaught failures in coroutines launched with it. It reads screenState only when
     * it runs, so declaring it above the state is fine.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable: Throwable ->
            reportMetricaEvent("PeopleScreen Error", null)
            AppMetrica.reportError("PeopleScreen", null, throwable)
            screenState.value = PeopleScreenState.Error
        }

    val screenState: MutableState<PeopleScreenState> = mutableStateOf(PeopleScreenState.Idle)
    val screenStateAlias: MutableState<PeopleScreenState> = screenState

    init {
        // A settings change invalidates the loaded list, so the screen returns to Idle
        AppSettings.region
            .onEach {
                if (screenState.value !is PeopleScreenState.Idle) {
                    screenState.value = PeopleScreenState.Idle
                }
            }.launchIn(viewModelScope)
        AppSettings.language
            .onEach {
                if (screenState.value !is PeopleScreenState.Idle) {
                    screenState.value = PeopleScreenState.Idle
                }
            }.launchIn(viewModelScope)
    }

    fun init() {
        viewModelScope.launch(exceptionHandler) {
            screenState.value = PeopleScreenState.Loading
            reportMetricaEvent("PeopleScreen Loading", null)
            // cachedIn keeps loaded pages in viewModelScope, so re-collecting the flow reuses
            // them. Each init() call builds a new Pager.
            val pagerFlow = Pager(
                defaultPagingConfig(),
                pagingSourceFactory = {
                    repository.getPopularPagingSource()
                },
            ).flow.cachedIn(viewModelScope)
            screenState.value = PeopleScreenState.Success(pagerFlow)
            reportMetricaEvent("PeopleScreen Success", null)
        }
    }
}

/*
 * Turns one Init action into a screen state that holds a paged flow for the chosen search type.
 * The screen reads uiState, a Compose State, so every assignment to it recomposes the screen. init
 * moves the state from Idle to Loading and then to Success, or to Error if building the flow
 * throws. The paging source factory is SearchMoreScreenCall, which is given this view model, the
 * request text and the type's ordinal.
 */
package com.galrovio.tmdb.ui.search_more

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.search.SearchRepository
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Pages every result of one search request of one kind; only the flow of that kind is set.
 */
@HiltViewModel
class SearchMoreScreenViewModel @Inject constructor(
    searchRepository: SearchRepository,
) : ViewModel() {
    /**
     * Keeps the injected repository as a public property; a bare constructor parameter is not
     * visible outside the constructor.
     */
    val repository = searchRepository

    /**
     * Only this view model writes the state. It starts at Idle, which is the state the screen
     * waits for before sending Init.
     */
    private val _uiState = mutableStateOf<SearchMoreScreenState>(SearchMoreScreenState.Idle)
    val uiState: State<SearchMoreScreenState> get() = _uiState

    fun onAction(action: SearchMoreScreenAction) {
        when (action) {
            is SearchMoreScreenAction.Init -> init(action.request, action.type)
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled together with the view model. Paging 3 reports
     * load failures through the paging data's load states, so this catch only covers errors raised
     * while the state is being built.
     */
    private fun init(request: String, type: SearchType) {
        viewModelScope.launch {
            try {
                _uiState.value = SearchMoreScreenState.Loading
                reportMetricaEvent("SearchMoreScreen Loading", mapOf("Request" to request))
                // In each branch, the type argument T of pagingFlow is inferred from the Success
                // parameter that branch fills.
                _uiState.value = when (type) {
                    SearchType.COMPANIES -> SearchMoreScreenState.Success(companiesFlow = pagingFlow(request, type))
                    SearchType.COLLECTIONS -> SearchMoreScreenState.Success(collectionsFlow = pagingFlow(request, type))
                    SearchType.KEYWORDS -> SearchMoreScreenState.Success(keywordsFlow = pagingFlow(request, type))
                    SearchType.MOVIES -> SearchMoreScreenState.Success(moviesFlow = pagingFlow(request, type))
                    SearchType.TV_SHOWS -> SearchMoreScreenState.Success(tvShowsFlow = pagingFlow(request, type))
                    SearchType.PEOPLE -> SearchMoreScreenState.Success(peopleFlow = pagingFlow(request, type))
                }
                reportMetricaEvent("SearchMoreScreen Success", mapOf("Request" to request))
            } catch (e: Exception) {
                reportMetricaEvent("SearchMoreScreen Error")
                // The exception goes to AppMetrica before the state switches to Error.
                AppMetrica.reportError("SearchMoreScreen", null, e)
                _uiState.value = SearchMoreScreenState.Error
            }
        }
    }

    /**
     * SearchMoreScreenCall builds a new paging source of the type's category on every call, as
     * each refresh needs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> pagingFlow(request: String, type: SearchType): Flow<PagingData<T>> =
        Pager(
            config = defaultPagingConfig(),
            pagingSourceFactory = SearchMoreScreenCall(this, request, type.ordinal) as () -> PagingSource<Int, T>
        ).flow.cachedIn(viewModelScope)
}

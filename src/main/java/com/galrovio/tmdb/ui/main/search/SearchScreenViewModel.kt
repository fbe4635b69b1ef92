/*
 * Backs a search screen with two Compose states: a text search across six result kinds, and a
 * lookup by external id and source. The UI sends every event through onAction. Edit actions
 * rewrite the current Success state. OnSearch and OnFind start coroutines in viewModelScope that
 * skip a query equal to the last one, mark loading, call a repository and write the results. Any
 * exception in those coroutines reaches a handler that reports it to AppMetrica, clears the
 * remembered query so it can be retried, and switches that state to Error.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.find.FindByIdRepository
import com.galrovio.tmdb.data.search.SearchRepository
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class SearchScreenViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val findByIdRepository: FindByIdRepository,
) : ViewModel() {
    /**
     * Runs for any uncaught exception in a search coroutine, including one thrown by any of the
     * six async calls. That exception cancels its siblings and the parent launch, so no partial
     * results are written.
     */
    private val searchExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        reportMetricaEvent("SearchScreen Error")
        AppMetrica.reportError("SearchScreen", null, throwable)
        lastSearchQuery = ""
        _searchUiState.value = SearchScreenState.Error
    }

    /**
     * Same pattern for the id lookup. Clearing lastFindQuery lets the same id and source be sent
     * again after a failure.
     */
    private val findByIdExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        reportMetricaEvent("SearchScreen FindById Error")
        AppMetrica.reportError("SearchScreen FindById", null, throwable)
        lastFindQuery = ""
        _findByByIdUiState.value = FindByIdScreenState.Error
    }

    /**
     * Starts not loading, with every result list null and an empty search text.
     */
    private val _searchUiState = mutableStateOf<SearchScreenState>(
        SearchScreenState.Success(false, null, null, null, null, null, null, "")
    )
    val searchUiState: State<SearchScreenState> get() = _searchUiState

    /**
     * Read by the UI through findByIdUiState. It starts as a default Success with no response.
     */
    val _findByByIdUiState =
        mutableStateOf<FindByIdScreenState>(FindByIdScreenState.Success(false, "", null, null))
    val findByIdUiState: State<FindByIdScreenState> get() = _findByByIdUiState

    // Last submitted queries; a repeated identical request is skipped
    var lastSearchQuery: String = ""
    /**
     * Holds the selected id joined directly to the source key, as built in OnFind.
     */
    private var lastFindQuery: String = ""

    fun onAction(action: SearchScreenAction) {
        when (action) {
            is SearchScreenAction.OnSearchChange -> {
                // Only the text changes here. Results and the loading flag are kept.
                _searchUiState.value = (_searchUiState.value as SearchScreenState.Success).copy(
                    currentSearch = action.request
                )
            }

            is SearchScreenAction.OnSearch -> {
                // Runs in viewModelScope, so a pending search is cancelled when the ViewModel is
                // cleared.
                viewModelScope.launch(searchExceptionHandler) {
                    // The check runs inside the coroutine, so two quick taps with the same text
                    // can both pass only if the first has not yet set lastSearchQuery; once set,
                    // the same request is skipped until an error clears it.
                    if (lastSearchQuery == action.request) return@launch
                    lastSearchQuery = action.request
                    // The elvis applies only to the fallback. In Error state, a fresh Success is
                    // built with currentSearch set to the request, for example "dune". From a
                    // Success state, the existing currentSearch is used as is.
                    with(
                        _searchUiState.value as? SearchScreenState.Success
                            ?: SearchScreenState.Success(false, null, null, null, null, null, null, "")
                                .copy(currentSearch = action.request)
                    ) {
                        reportMetricaEvent("SearchScreen StartSearch", mapOf("Request" to this.currentSearch))
                        // The snapshot `this` is taken before loading is set, and the final write
                        // below copies that same snapshot.
                        _searchUiState.value = this.copy(loading = true)
                        reportMetricaEvent("SearchScreen Loading", mapOf("Request" to action.request))

                        // All six requests start before any await, so they run concurrently. Each
                        // reads lastSearchQuery, which was just set to the request.
                        val companiesRequest =
                            async { searchRepository.getCompanies(lastSearchQuery) }
                        val collectionsRequest =
                            async { searchRepository.getCollections(lastSearchQuery) }
                        val keywordsRequest =
                            async { searchRepository.getKeywords(lastSearchQuery) }
                        val moviesRequest = async { searchRepository.getMovies(lastSearchQuery) }
                        val peopleRequest = async { searchRepository.getPeople(lastSearchQuery) }
                        val tvShowsRequest = async { searchRepository.getTvShows(lastSearchQuery) }

                        // Awaits in a fixed order, but the total wait is the slowest request. A
                        // failure in any of them ends the search through the handler.
                        val companies = companiesRequest.await()
                        val collections = collectionsRequest.await()
                        val keywords = keywordsRequest.await()
                        val movies = moviesRequest.await()
                        val people = peopleRequest.await()
                        val tvShows = tvShowsRequest.await()

                        // One write carries all six results and clears loading, so the UI never
                        // shows a half-filled result.
                        _searchUiState.value = this.copy(
                            loading = false,
                            people = people,
                            collections = collections,
                            keywords = keywords,
                            tvShows = tvShows,
                            movies = movies,
                            companies = companies
                        )
                        reportMetricaEvent("SearchScreen Success", mapOf("Request" to action.request))
                    }
                }
            }

            is SearchScreenAction.OnFindIdChange -> {
                // While the state is Error, an edit to the id starts a fresh Success holding that
                // id, unlike the search text change.
                with(_findByByIdUiState.value as? FindByIdScreenState.Success) {
                    // The safe cast yields null when the state is Error, which falls through to
                    // the else branch.
                    when (this) {
                        is FindByIdScreenState.Success -> {
                            _findByByIdUiState.value = this.copy(
                                selectedId = action.id
                            )
                        }

                        else -> {
                            // Replaces Error with a default Success that holds only the new id.
                            _findByByIdUiState.value = FindByIdScreenState.Success(false, "", null, null)
                                .copy(selectedId = action.id)
                        }
                    }
                }
            }

            is SearchScreenAction.OnFindSourceChange -> {
                // Mirrors the id change: a source picked while in Error starts a fresh Success.
                with(_findByByIdUiState.value as? FindByIdScreenState.Success) {
                    when (this) {
                        is FindByIdScreenState.Success -> {
                            _findByByIdUiState.value = this.copy(
                                selectedSource = action.source
                            )
                        }

                        else -> {
                            _findByByIdUiState.value = FindByIdScreenState.Success(false, "", null, null)
                                .copy(selectedSource = action.source)
                        }
                    }
                }
            }

            SearchScreenAction.OnFind -> {
                viewModelScope.launch(findByIdExceptionHandler) {
                    // In Error state this cast throws inside the coroutine. The handler then keeps
                    // Error and clears lastFindQuery.
                    with(_findByByIdUiState.value as FindByIdScreenState.Success) {
                        // A null selectedSource makes `!!` throw, so a source must be chosen
                        // before OnFind. For example, id "42" with source key "k" gives "42k".
                        val findQuery = "${this.selectedId}${this.selectedSource!!.key}"

                        // The qualified this reaches the ViewModel's field from inside the `with`
                        // receiver.
                        if (this@SearchScreenViewModel.lastFindQuery == findQuery) return@launch
                        // The query is recorded before the request; a failure clears it so the
                        // same id and source can be retried.
                        this@SearchScreenViewModel.lastFindQuery = findQuery
                        reportMetricaEvent("SearchScreen StartFind")
                        _findByByIdUiState.value = this.copy(loading = true)

                        reportMetricaEvent("SearchScreen FindById Loading")
                        // After the `!!` above, selectedSource is smart-cast to non-null, so
                        // `.key` needs no further check here.
                        val response =
                            findByIdRepository.findById(
                                this.selectedId,
                                this.selectedSource.key
                            )

                        // Built from the pre-loading snapshot, with loading cleared and the
                        // response attached.
                        _findByByIdUiState.value = this.copy(
                            loading = false,
                            response = response
                        )

                        // Reported only after the response has been written to the state.
                        reportMetricaEvent("SearchScreen FindById Success")
                    }
                }
            }
        }
    }
}

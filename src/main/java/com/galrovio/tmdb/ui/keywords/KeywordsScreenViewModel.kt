/*
 * Drives the keyword screen. An Init action records the keyword id and publishes two paged result
 * streams, one for movies and one for TV shows. An OnSortChange action later replaces just one of
 * those streams with a re-sorted one. State moves from Idle to Loading to Success or Error through
 * one MutableStateFlow, with analytics events along the way. OnSortChange expects Init to have
 * produced Success first, since it casts the current state.
 */
package com.galrovio.tmdb.ui.keywords

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.discover.DiscoverRepository
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KeywordsScreenViewModel @Inject constructor(
    private val discoverRepository: DiscoverRepository
) : ViewModel() {

    /**
     * Starts at Idle until the first Init; the UI reads it only through uiState.
     */
    private val mutableState = MutableStateFlow<KeywordsScreenState>(KeywordsScreenState.Idle)
    val uiState: StateFlow<KeywordsScreenState> = mutableState

    /**
     * Keyword id from the latest Init, -1 before it. The paging-source lambdas read this field
     * each time they run, so they use its current value rather than a copy taken when the Pager
     * was built.
     */
    private var initId: Int = -1

    fun onAction(action: KeywordsScreenAction) {
        when (action) {
            is KeywordsScreenAction.Init -> {
                viewModelScope.launch {
                    try {
                        initId = action.keywordId
                        // Loading goes out first, so collectors see it before Success or Error.
                        mutableState.value = KeywordsScreenState.Loading
                        reportMetricaEvent("KeywordsScreen Loading")
                        // Pager calls the factory for each new paging source, for example after an
                        // invalidation; cachedIn shares loaded pages with every collector until
                        // viewModelScope ends.
                        val moviesFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = {
                                discoverRepository.moviesPagingSource(keywords = initId.toString())
                            }
                        ).flow.cachedIn(viewModelScope)
                        val tvShowsFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = {
                                discoverRepository.tvShowsPagingSource(keywords = initId.toString())
                            }
                        ).flow.cachedIn(viewModelScope)
                        // Both sort fields start at popularity descending, while the two pagers
                        // above pass only the keyword and leave sort to the repository's defaults.
                        mutableState.value = KeywordsScreenState.Success(
                            moviesFlow = moviesFlow,
                            tvShowsFlow = tvShowsFlow,
                            movieSortOption = SortOption.POPULARITY,
                            movieSortOrder = SortOrder.DESC,
                            tvShowSortOption = SortOption.POPULARITY,
                            tvShowSortOrder = SortOrder.DESC
                        )
                        reportMetricaEvent("KeywordsScreen Success")
                    } catch (e: Exception) {
                        reportMetricaEvent("KeywordsScreen Error")
                        AppMetrica.reportError("KeywordsScreen", null, e)
                        mutableState.value = KeywordsScreenState.Error
                    }
                }
            }
            is KeywordsScreenAction.OnSortChange -> {
                viewModelScope.launch {
                    // Any media type other than MOVIE takes the TV branch.
                    if (action.mediaType == MediaType.MOVIE) {
                        val movieFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = {
                                discoverRepository.moviesPagingSource(
                                    sortByOption = action.sortOption,
                                    sortByOrder = action.sortOrder,
                                    keywords = initId.toString()
                                )
                            }
                        ).flow.cachedIn(viewModelScope)
                        // Only the movie flow and movie sort fields change; the TV stream and its
                        // sort keep their values, so re-sorting one list leaves the other's loaded
                        // pages alone.
                        mutableState.update {
                            (it as KeywordsScreenState.Success).copy(
                                moviesFlow = movieFlow,
                                movieSortOption = action.sortOption,
                                movieSortOrder = action.sortOrder
                            )
                        }
                    } else {
                        val tvShowFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = {
                                discoverRepository.tvShowsPagingSource(
                                    sortByOption = action.sortOption,
                                    sortByOrder = action.sortOrder,
                                    keywords = initId.toString()
                                )
                            }
                        ).flow.cachedIn(viewModelScope)
                        // Mirrors the movie branch for TV shows, still filtered by the keyword id
                        // from Init.
                        mutableState.update {
                            (it as KeywordsScreenState.Success).copy(
                                tvShowsFlow = tvShowFlow,
                                tvShowSortOption = action.sortOption,
                                tvShowSortOrder = action.sortOrder
                            )
                        }
                    }
                }
            }
        }
    }
}

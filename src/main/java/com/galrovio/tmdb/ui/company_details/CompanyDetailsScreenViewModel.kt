/*
 * Loads a company and two paged lists of its movies and TV shows, and publishes them through one
 * Compose state that moves from Idle to Loading to Success or Error. dispatch is the only entry
 * point. Init must reach Success first, because OnSortChange copies that Success state. A sort
 * change builds a new pager only for the chosen media type and swaps it into the copy, leaving the
 * other list untouched. Every pager is cached in viewModelScope, so collectors share loaded pages
 * for the view model's lifetime.
 */
package com.galrovio.tmdb.ui.company_details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.galrovio.tmdb.data.company.CompaniesRepository
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.discover.DiscoverRepository
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CompanyDetailsScreenViewModel @Inject constructor(
    private val companiesRepository: CompaniesRepository,
    private val discoverRepository: DiscoverRepository
) : ViewModel() {
    private val _uiState = mutableStateOf<CompanyDetailsScreenState>(CompanyDetailsScreenState.Idle)
    /**
     * Compose readers of uiState recompose whenever dispatch assigns a new state value.
     */
    val uiState = _uiState
    /**
     * Holds -1 until Init runs. The paging source factories read this field each time they create
     * a source, so a later Init also changes the company that existing pagers load after
     * invalidation.
     */
    private var companyId = -1

    fun dispatch(action: CompanyDetailsScreenAction) {
        when (action) {
            is CompanyDetailsScreenAction.Init -> {
                viewModelScope.launch {
                    try {
                        // Set before the network call, so the id is kept even when getCompany
                        // throws.
                        companyId = action.companyId
                        // Loading is published before the suspending call, so the screen can show
                        // progress while the company loads.
                        _uiState.value = CompanyDetailsScreenState.Loading
                        reportMetricaEvent("CompanyDetailsScreen Loading")
                        // Any exception from here on lands in the catch below and yields Error;
                        // the pagers are built only after the company loads.
                        val company = companiesRepository.getCompany(companyId)
                        // The initial lists pass no sort arguments, while Success below records
                        // POPULARITY and DESC for both lists.
                        val moviesFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = { discoverRepository.moviesPagingSource(withCompanies = companyId.toString()) }
                        ).flow.cachedIn(viewModelScope)

                        val tvShowsFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = { discoverRepository.tvShowsPagingSource(withCompanies = companyId.toString()) }
                        ).flow.cachedIn(viewModelScope)
                        _uiState.value = CompanyDetailsScreenState.Success(
                            company = company,
                            moviesFlow = moviesFlow,
                            tvShowsFlow = tvShowsFlow,
                            movieSortOption = SortOption.POPULARITY,
                            movieSortOrder = SortOrder.DESC,
                            tvShowSortOption = SortOption.POPULARITY,
                            tvShowSortOrder = SortOrder.DESC
                        )
                        reportMetricaEvent("CompanyDetailsScreen Success")
                    } catch (e: Exception) {
                        // The failure is sent to analytics with the exception attached before the
                        // Error state is shown.
                        reportMetricaEvent("CompanyDetailsScreen Error")
                        AppMetrica.reportError("CompanyDetailsScreen", null, e)
                        _uiState.value = CompanyDetailsScreenState.Error
                    }
                }
            }
            is CompanyDetailsScreenAction.OnSortChange -> {
                viewModelScope.launch {
                    // OnSortChange needs the state to be Success; from Idle, Loading or Error this
                    // cast throws ClassCastException inside the coroutine.
                    val state = _uiState.value as CompanyDetailsScreenState.Success
                    // MOVIE re-sorts the movie list; every other media type takes the TV show
                    // branch.
                    if (action.mediaType == MediaType.MOVIE) {
                        val moviesFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = {
                                discoverRepository.moviesPagingSource(
                                    sortByOption = action.sortOption,
                                    sortByOrder = action.sortOrder,
                                    withCompanies = companyId.toString()
                                )
                            }
                        ).flow.cachedIn(viewModelScope)
                        // copy keeps the company and the TV show flow and its sort settings, so
                        // only the movie list reloads.
                        _uiState.value = state.copy(
                            moviesFlow = moviesFlow,
                            movieSortOption = action.sortOption,
                            movieSortOrder = action.sortOrder
                        )
                    } else {
                        val tvShowsFlow = Pager(
                            config = defaultPagingConfig(),
                            pagingSourceFactory = {
                                discoverRepository.tvShowsPagingSource(
                                    sortByOption = action.sortOption,
                                    sortByOrder = action.sortOrder,
                                    withCompanies = companyId.toString()
                                )
                            }
                        ).flow.cachedIn(viewModelScope)
                        // copy keeps the company and the movie flow and its sort settings, so only
                        // the TV show list reloads.
                        _uiState.value = state.copy(
                            tvShowsFlow = tvShowsFlow,
                            tvShowSortOption = action.sortOption,
                            tvShowSortOrder = action.sortOrder
                        )
                    }
                }
            }
        }
    }


}

/*
 * Screen states for company details: idle, loading, failed or loaded. Only Success carries data:
 * the company, two paging flows, and a separate sort option and order for movies and for TV shows.
 * This lets one list be re-sorted while the other keeps its flow and settings.
 */
package com.galrovio.tmdb.ui.company_details

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.coroutines.flow.Flow

sealed class CompanyDetailsScreenState {
    data object Idle : CompanyDetailsScreenState()
    data object Loading : CompanyDetailsScreenState()
    data object Error : CompanyDetailsScreenState()
    data class Success(
        val company: Company,
        val moviesFlow: Flow<PagingData<MovieListResult>>,
        val tvShowsFlow: Flow<PagingData<TvShowListResult>>,
        val movieSortOption: SortOption,
        val movieSortOrder: SortOrder,
        val tvShowSortOption: SortOption,
        val tvShowSortOrder: SortOrder
    ) : CompanyDetailsScreenState()
}

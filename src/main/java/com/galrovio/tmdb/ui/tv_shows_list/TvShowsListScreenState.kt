/*
 * Models the list screen's four states; only Success carries data, a flow of paged show results
 * for the grid.
 */
package com.galrovio.tmdb.ui.tv_shows_list

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import kotlinx.coroutines.flow.Flow

sealed class TvShowsListScreenState {
    data object Idle : TvShowsListScreenState()
    data object Loading : TvShowsListScreenState()
    data class Success(val tvShowsFlow: Flow<PagingData<TvShowListResult>>) :
        TvShowsListScreenState()

    data object Error : TvShowsListScreenState()
}

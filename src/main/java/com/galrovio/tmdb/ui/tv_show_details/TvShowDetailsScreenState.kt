/*
 * This is what the details screen renders: the loading status, the show (null until it is
 * fetched), and a paging flow of account lists.
 */
package com.galrovio.tmdb.ui.tv_show_details

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.presentation.ScreenState
import kotlinx.coroutines.flow.Flow

data class TvShowDetailsScreenState(
    val screenState: ScreenState,
    val tvShow: TvShow?,
    val listsFlow: Flow<PagingData<AccountList>>
)

/*
 * Holds what the list details screen renders: its loading status, the list's own details, which
 * may be null, and a paging flow of the list's media items.
 */
package com.galrovio.tmdb.ui.account_list_details

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.presentation.ScreenState
import kotlinx.coroutines.flow.Flow

data class AccountListDetailsScreenState(
    val screenState: ScreenState,
    val listDetails: ListResponse?,
    val listMediaResults: Flow<PagingData<MediaResult>>
)

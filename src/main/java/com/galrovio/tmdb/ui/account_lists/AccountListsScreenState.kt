/*
 * Immutable UI state for the lists screen: a load status starting at IDLE and a flow of paged
 * AccountList data that emits nothing until replaced.
 */
package com.galrovio.tmdb.ui.account_lists

import androidx.paging.PagingData
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.models.domain.account.AccountList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class AccountListsScreenState(
    val screenState: ScreenState = ScreenState.IDLE,
    val lists: Flow<PagingData<AccountList>> = emptyFlow()
)

/*
 * Process-wide shared flow of UpdateListData; with no replay, emissions made while nothing
 * collects are dropped.
 */
package com.galrovio.tmdb.ui.account_lists

import kotlinx.coroutines.flow.MutableSharedFlow

object AccountListsScreenRefresher {
    val refreshFlow = MutableSharedFlow<UpdateListData>()
}

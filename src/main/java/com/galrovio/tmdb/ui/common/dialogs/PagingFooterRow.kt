/*
 * Draws the retry control shown ahead of any list when the first load fails. Its button is centred
 * in a row that is asked to fill all the space its lazy item allows. retry goes to the same paging
 * items the dialog reads.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.ui.common.listFooterButton

@Composable
internal fun LazyItemScope.PagingFooterRow(
    items: LazyPagingItems<AccountList>
) {
    // Centring on both axes keeps the button in the middle of whatever space the item gets, rather
    // than at its top-left corner.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        listFooterButton(
            onClick = { items.retry() }
        )
    }
}

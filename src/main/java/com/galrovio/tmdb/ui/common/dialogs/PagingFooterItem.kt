/*
 * Draws the retry control placed after the loaded lists when a later page fails. retry asks the
 * shared paging items to load again.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.ui.common.listFooterButton

@Composable
internal fun LazyItemScope.PagingFooterItem(
    items: LazyPagingItems<AccountList>
) {
    listFooterButton(
        onClick = { items.retry() }
    )
}

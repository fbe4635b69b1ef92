/*
 * Shows the retry button placed after the items when a later page fails to load. Pressing it
 * retries the failed load.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.ui.common.listFooterButton

@Composable
internal fun ListFooterItem(
    listPagingItems: LazyPagingItems<MediaResult>
) {
    listFooterButton(
        onClick = { listPagingItems.retry() }
    )
}

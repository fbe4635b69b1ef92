/*
 * Shows the retry button for a failed first-page load, centred both ways in a row that fills the
 * space its grid item gives it. Pressing it asks the paging items to retry, which reruns that
 * failed load.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.ui.common.listFooterButton

@Composable
internal fun ListFooterRow(
    listPagingItems: LazyPagingItems<MediaResult>
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        listFooterButton(
            onClick = { listPagingItems.retry() }
        )
    }
}

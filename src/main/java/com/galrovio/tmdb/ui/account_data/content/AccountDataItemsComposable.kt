package com.galrovio.tmdb.ui.account_data.content

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

// Kind 0 shows the movie items, any other kind the TV show items.
class AccountDataItemsComposable(
    private val pagingItems: LazyPagingItems<*>,
    private val onRemoveClick: com.galrovio.tmdb.ui.account_data.AccountDataRemoveClick,
    private val onClick: (Int) -> Unit,
    private val kind: Int
) {

    /**
     * Kind 0 renders the movie items, and every other kind renders the TV show items, both from
     * the same untyped paging items.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AccountDataMovieItems(
                data = pagingItems,
                onRemoveClick = onRemoveClick,
                onClick = onClick
            )
            else -> AccountDataTvShowItems(
                data = pagingItems,
                onRemoveClick = onRemoveClick,
                onClick = onClick
            )
        }
    }
}

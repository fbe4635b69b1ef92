package com.galrovio.tmdb.ui.account_data.content

import androidx.paging.compose.LazyPagingItems

/**
 * Chooses between two paging actions on the same items by index parity across 0..20: even values
 * call retry(), and everything else, odd values and anything past 20, calls refresh().
 */
class PagingActionLambda(val items: LazyPagingItems<Object>, val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20 -> items.retry()
            else -> items.refresh()
        }
    }
}

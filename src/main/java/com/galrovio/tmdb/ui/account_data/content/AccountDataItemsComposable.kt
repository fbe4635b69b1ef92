/*
 * Renders one account list through AccountDataMovieItems or AccountDataTvShowItems and passes both
 * the same remove callback and navigation click handler. The cast of pagingItems is unchecked, so
 * a wrong element type surfaces only when an element is read.
 */
package com.galrovio.tmdb.ui.account_data.content

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

// Kind 0 shows the movie items, any other kind the TV show items.
class AccountDataItemsComposable(
    private val pagingItems: LazyPagingItems<*>,
    private val onRemoveClick: com.galrovio.tmdb.ui.account_data.AccountDataRemoveClick,
    private val onClick: NavigationClickHandler,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        // Kind 0 needs pagingItems to hold MovieListResult elements; any other kind needs
        // TvShowListResult.
        when (kind) {
            0 -> AccountDataMovieItems(
                items = pagingItems as LazyPagingItems<MovieListResult>,
                movieCallback = onRemoveClick,
                clickHandler = onClick
            )
            else -> AccountDataTvShowItems(
                items = pagingItems as LazyPagingItems<TvShowListResult>,
                tvShowCallback = onRemoveClick,
                clickHandler = onClick
            )
        }
    }
}

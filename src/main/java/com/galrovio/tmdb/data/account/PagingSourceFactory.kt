/*
 * Maps an account list type number to the matching paging source. It fills in the account id, the
 * session and the current language, so callers only choose the list and its sort.
 */
package com.galrovio.tmdb.data.account

import androidx.paging.PagingSource
import com.galrovio.tmdb.Session
import com.galrovio.tmdb.data.account.paging.FavoriteMoviesPagingSource
import com.galrovio.tmdb.data.account.paging.FavoriteTvShowsPagingSource
import com.galrovio.tmdb.data.account.paging.RatedMoviesPagingSource
import com.galrovio.tmdb.data.account.paging.RatedTvShowsPagingSource
import com.galrovio.tmdb.data.account.paging.WatchlistMoviePagingSource
import com.galrovio.tmdb.data.account.paging.WatchlistTvShowsPagingSource
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.models.presentation.sort.toSortQuery

/**
 * Builds the paging source of one account list for the given session. type: 0 rated TV shows,
 * 1 favorite movies, 2 favorite TV shows, 3 movie watchlist, 4 rated movies, 5 TV watchlist. The
 * watchlists take no sort.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T : Any> PagingSourceFactory(
    accountRepository: AccountRepositoryImpl,
    session: Session,
    sortOption: SortOption?,
    sortOrder: SortOrder?,
    type: Int
): PagingSource<Int, T> {
    // Takes the service from the repository, so every source shares its Retrofit clients.
    val service = accountRepository.accountService
    val accountId = session.accountId
    // The language is read once, here. A later change in the settings only reaches sources built
    // after it.
    val language = AppSettings.language.value
    // sortOption and sortOrder become one sort_by value, which the watchlist sources do not use.
    val sortBy = toSortQuery(sortOption, sortOrder)
    // The cast to PagingSource<Int, T> is unchecked, so T must match the item type of the source
    // the number selects. Any number outside 0 to 5, such as 6 or -1, throws
    // IllegalArgumentException.
    return when (type) {
        0 -> RatedTvShowsPagingSource(service, accountId, language, sortBy)
        1 -> FavoriteMoviesPagingSource(service, accountId, language, sortBy)
        2 -> FavoriteTvShowsPagingSource(service, accountId, language, sortBy)
        // Watchlist sources take the session id where the others take the sort value.
        3 -> WatchlistMoviePagingSource(service, accountId, session.sessionId, language)
        4 -> RatedMoviesPagingSource(service, accountId, language, sortBy)
        5 -> WatchlistTvShowsPagingSource(service, accountId, session.sessionId, language)
        else -> throw IllegalArgumentException("Unknown account list type $type")
    } as PagingSource<Int, T>
}

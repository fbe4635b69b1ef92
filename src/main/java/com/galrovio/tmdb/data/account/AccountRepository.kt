/*
 * Declares what the app can read and change on the signed-in account. Apart from
 * getListsPagingSource, no signature takes an account id or a session, so an implementation must
 * supply them. Recommendations come back as a finished list, while favourites, ratings and
 * watchlists come as paging flows. The two write calls return TMDB's status reply.
 */
package com.galrovio.tmdb.data.account

import androidx.paging.PagingData
import com.galrovio.tmdb.data.account.paging.ListsPagingSource
import com.galrovio.tmdb.models.domain.account.Account
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in account: details, recommendations, its marked movies and shows, and its lists. A
 * null sort option or order leaves the sort to TMDB.
 */
interface AccountRepository {
    suspend fun getAccountDetails(): Account

    /**
     * Returns a finished list rather than a paging flow.
     */
    suspend fun getRecommendedMovies(sortOption: SortOption?, sortOrder: SortOrder?): List<MovieListResult>

    suspend fun getRecommendedTvShows(sortOption: SortOption?, sortOrder: SortOrder?): List<TvShowListResult>

    /**
     * Suspends before it hands back the flow; the pages themselves load as the flow is collected.
     */
    suspend fun getFavoriteMovies(sortOption: SortOption?, sortOrder: SortOrder?): Flow<PagingData<MovieListResult>>

    suspend fun getFavoriteTvShows(sortOption: SortOption?, sortOrder: SortOrder?): Flow<PagingData<TvShowListResult>>

    suspend fun getRatedMovies(sortOption: SortOption?, sortOrder: SortOrder?): Flow<PagingData<MovieListResult>>

    suspend fun getRatedTvShows(sortOption: SortOption?, sortOrder: SortOrder?): Flow<PagingData<TvShowListResult>>

    suspend fun getMovieWatchlist(sortOption: SortOption?, sortOrder: SortOrder?): Flow<PagingData<MovieListResult>>

    suspend fun getTvShowWatchlist(sortOption: SortOption?, sortOrder: SortOrder?): Flow<PagingData<TvShowListResult>>

    /**
     * Unlike the other reads, this takes the account id from the caller and returns the source
     * itself, leaving the Pager to the caller.
     */
    fun getListsPagingSource(accountId: String): ListsPagingSource

    /**
     * watchlist true adds the title; false removes it.
     */
    suspend fun addToWatchlist(mediaType: MediaType, mediaId: Int, watchlist: Boolean): StatusResponse

    /**
     * favorite true marks the title; false clears the mark.
     */
    suspend fun markAsFavorite(mediaType: MediaType, mediaId: Int, favorite: Boolean): StatusResponse
}

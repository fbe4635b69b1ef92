/*
 * Serves data for the signed-in account by reading the stored Session from the DataStore and
 * calling remote endpoints through accountService. The one-shot calls switch to ioDispatcher, read
 * the session, send one request and map the network model to a domain model. These are
 * recommendations, account details, and watchlist and favorite updates. The list methods instead
 * take one session snapshot and return a Pager flow. The Pager's source factory passes that
 * snapshot, the sort choice and a type code to PagingSourceFactory. Every method except
 * getListsPagingSource reads accountId or sessionId from the stored session, so one must already
 * be saved.
 */
package com.galrovio.tmdb.data.account

import androidx.datastore.core.DataStore
import androidx.paging.Pager
import androidx.paging.PagingData
import com.galrovio.tmdb.Session
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.account.paging.ListsPagingSource
import com.galrovio.tmdb.models.data.account.request.AddToWatchlistRequest
import com.galrovio.tmdb.models.data.account.request.MarkAsFavoriteRequest
import com.galrovio.tmdb.models.data.common.toStatusResponse
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.account.Account
import com.galrovio.tmdb.models.domain.account.Avatar
import com.galrovio.tmdb.models.domain.account.AvatarPath
import com.galrovio.tmdb.models.domain.account.Gravatar
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.models.presentation.sort.toSortQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The DataStore is read again on each call rather than cached in a field, so a session written
 * between calls is used by the next call; accountService is internal, so code elsewhere in the
 * module can reach it.
 */
class AccountRepositoryImpl(
    internal val accountService: AccountService,
    private val dataStore: DataStore<Session>,
    private val ioDispatcher: CoroutineDispatcher
) : AccountRepository {

    /**
     * Fetches only page 1 of the recommendations, and a null results list becomes an empty list
     * rather than an error. The sort query is built by toSortQuery from an option and order that
     * may both be null, and the language is whatever AppSettings holds at the moment of the call.
     */
    override suspend fun getRecommendedMovies(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): List<MovieListResult> = withContext(ioDispatcher) {
        val accountId = dataStore.data.first().accountId
        val sortBy = toSortQuery(sortOption, sortOrder)
        val language = AppSettings.language.value
        accountService.apiV4.getMovieRecommendations(
            accountId = accountId,
            page = 1,
            sortBy = sortBy,
            language = language
        ).results?.map { it.toMovieListResult() } ?: listOf()
    }

    /**
     * Follows the same steps as getRecommendedMovies: page 1 only, the account id from the
     * session, and a null-to-empty fallback. The items are mapped through toTvShowListResult
     * instead.
     */
    override suspend fun getRecommendedTvShows(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): List<TvShowListResult> = withContext(ioDispatcher) {
        val accountId = dataStore.data.first().accountId
        val sortBy = toSortQuery(sortOption, sortOrder)
        val language = AppSettings.language.value
        accountService.apiV4.getTvShowRecommendations(
            accountId = accountId,
            page = 1,
            sortBy = sortBy,
            language = language
        ).results?.map { it.toTvShowListResult() } ?: listOf()
    }

    /**
     * Unlike the recommendation calls, this one passes sessionId rather than accountId. The avatar
     * is rebuilt level by level: a missing avatar gives a null avatar, and inside it a missing
     * gravatar or tmdb part nulls only that field.
     */
    override suspend fun getAccountDetails(): Account = withContext(ioDispatcher) {
        val sessionId = dataStore.data.first().sessionId
        accountService.apiV3.getAccountDetails(sessionId).run {
            Account(
                avatar = avatar?.run {
                    Avatar(
                        gravatar = gravatar?.run { Gravatar(hash) },
                        tmdb = tmdb?.run { AvatarPath(avatarPath) }
                    )
                },
                id = id,
                isoLanguage = isoLanguage,
                isoCountry = isoCountry,
                name = name,
                includeAdult = includeAdult,
                username = username
            )
        }
    }

    /**
     * Here the suspend point is only the session read, which runs on the caller's context because
     * no withContext is used. The Pager does its loading later, when the returned flow is
     * collected.
     */
    override suspend fun getFavoriteTvShows(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): Flow<PagingData<TvShowListResult>> {
        // The local name shadows the field and holds a Session snapshot, not the DataStore. It is
        // read once, so every paging source the factory builds later, for example after an
        // invalidation, reuses this session even if the stored one has since changed.
        val dataStore = dataStore.data.first()
        // Paging calls the factory lambda each time it needs a source, and each call creates a new
        // PagingSourceFactory. Across the six paging methods in this class only the type value and
        // the item type differ, and each method passes a different number.
        return Pager<Int, TvShowListResult>(
            config = defaultPagingConfig(),
            pagingSourceFactory = {
                // type selects which account list the paging source loads
                PagingSourceFactory(
                    accountRepository = this,
                    session = dataStore,
                    sortOption = sortOption,
                    sortOrder = sortOrder,
                    type = 2
                )
            }
        ).flow
    }

    /**
     * Same pattern as getFavoriteTvShows, typed to MovieListResult.
     */
    override suspend fun getFavoriteMovies(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): Flow<PagingData<MovieListResult>> {
        val dataStore = dataStore.data.first()
        return Pager<Int, MovieListResult>(
            config = defaultPagingConfig(),
            pagingSourceFactory = {
                PagingSourceFactory(
                    accountRepository = this,
                    session = dataStore,
                    sortOption = sortOption,
                    sortOrder = sortOrder,
                    type = 1
                )
            }
        ).flow
    }

    /**
     * Same pattern as getFavoriteTvShows, with its own type value.
     */
    override suspend fun getTvShowWatchlist(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): Flow<PagingData<TvShowListResult>> {
        val dataStore = dataStore.data.first()
        return Pager<Int, TvShowListResult>(
            config = defaultPagingConfig(),
            pagingSourceFactory = {
                PagingSourceFactory(
                    accountRepository = this,
                    session = dataStore,
                    sortOption = sortOption,
                    sortOrder = sortOrder,
                    type = 5
                )
            }
        ).flow
    }

    /**
     * Same pattern as getFavoriteMovies, with its own type value.
     */
    override suspend fun getMovieWatchlist(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): Flow<PagingData<MovieListResult>> {
        val dataStore = dataStore.data.first()
        return Pager<Int, MovieListResult>(
            config = defaultPagingConfig(),
            pagingSourceFactory = {
                PagingSourceFactory(
                    accountRepository = this,
                    session = dataStore,
                    sortOption = sortOption,
                    sortOrder = sortOrder,
                    type = 3
                )
            }
        ).flow
    }

    /**
     * Not suspend and reads no session, so the caller must supply the account id. Each call
     * returns a new ListsPagingSource built on the shared accountService.
     */
    override fun getListsPagingSource(accountId: String): ListsPagingSource {
        return ListsPagingSource(accountService, accountId)
    }

    /**
     * Same pattern as getFavoriteTvShows, with its own type value.
     */
    override suspend fun getRatedTvShows(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): Flow<PagingData<TvShowListResult>> {
        val dataStore = dataStore.data.first()
        return Pager<Int, TvShowListResult>(
            config = defaultPagingConfig(),
            pagingSourceFactory = {
                PagingSourceFactory(
                    accountRepository = this,
                    session = dataStore,
                    sortOption = sortOption,
                    sortOrder = sortOrder,
                    type = 0
                )
            }
        ).flow
    }

    /**
     * Same pattern as getFavoriteMovies, with its own type value.
     */
    override suspend fun getRatedMovies(
        sortOption: SortOption?,
        sortOrder: SortOrder?
    ): Flow<PagingData<MovieListResult>> {
        val dataStore = dataStore.data.first()
        return Pager<Int, MovieListResult>(
            config = defaultPagingConfig(),
            pagingSourceFactory = {
                PagingSourceFactory(
                    accountRepository = this,
                    session = dataStore,
                    sortOption = sortOption,
                    sortOrder = sortOrder,
                    type = 4
                )
            }
        ).flow
    }

    /**
     * The media type is mapped while the body is built, before the session is read. So any type
     * other than MOVIE or TV_SHOW throws UnsupportedOperationException without reaching the
     * DataStore or the network. Example: (TV_SHOW, 42, true) sends mediaType "tv", mediaId 42 and
     * watchlist true.
     */
    override suspend fun addToWatchlist(
        mediaType: MediaType,
        mediaId: Int,
        watchlist: Boolean
    ): StatusResponse = withContext(ioDispatcher) {
        AddToWatchlistRequest(
            mediaType = when (mediaType) {
                MediaType.MOVIE -> "movie"
                MediaType.TV_SHOW -> "tv"
                else -> throw UnsupportedOperationException()
            },
            mediaId = mediaId,
            watchlist = watchlist
        ).let { body ->
            dataStore.data.first().run {
                // accountId and sessionId come from the same session snapshot, so they always
                // belong together.
                accountService.apiV3.addToWatchlist(
                    accountId = accountId,
                    sessionId = sessionId,
                    body = body
                )
            }
        }.run {
            // Converts the service response into the domain StatusResponse returned to the caller.
            toStatusResponse()
        }
    }

    /**
     * Uses the same order of steps as addToWatchlist, but builds a MarkAsFavoriteRequest and calls
     * markAsFavorite. Example: (MOVIE, 7, false) sends mediaType "movie", mediaId 7 and favorite
     * false.
     */
    override suspend fun markAsFavorite(
        mediaType: MediaType,
        mediaId: Int,
        favorite: Boolean
    ): StatusResponse = withContext(ioDispatcher) {
        MarkAsFavoriteRequest(
            mediaType = when (mediaType) {
                MediaType.MOVIE -> "movie"
                MediaType.TV_SHOW -> "tv"
                else -> throw UnsupportedOperationException()
            },
            mediaId = mediaId,
            favorite = favorite
        ).let { body ->
            dataStore.data.first().run {
                // Both ids come from one session read, in the same way as in addToWatchlist.
                accountService.apiV3.markAsFavorite(
                    accountId = accountId,
                    sessionId = sessionId,
                    body = body
                )
            }
        }.run {
            toStatusResponse()
        }
    }
}

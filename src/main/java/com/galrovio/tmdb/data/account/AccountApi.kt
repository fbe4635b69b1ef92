/*
 * Declares the Retrofit interfaces for TMDB account calls, split by API version: v3 takes an
 * account id and a session id, while v4 paths take the account object id. AccountService builds
 * one implementation of each over the same client. The paging sources and the repository call them
 * as suspend functions, and Gson maps the JSON replies onto the Tmdb models. Retrofit leaves a
 * null query argument out of the URL, so passing null lets TMDB apply its own default.
 */
package com.galrovio.tmdb.data.account

import com.galrovio.tmdb.models.data.account.TmdbAccount
import com.galrovio.tmdb.models.data.account.TmdbAccountList
import com.galrovio.tmdb.models.data.account.request.AddToWatchlistRequest
import com.galrovio.tmdb.models.data.account.request.MarkAsFavoriteRequest
import com.galrovio.tmdb.models.data.common.TmdbResponse
import com.galrovio.tmdb.models.data.common.TmdbStatusResponse
import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Account endpoints of API v3: details, favourite and watchlist marks.
 */
interface AccountApiV3 {
    /**
     * Returns the account behind the given session; the session id travels in the query string.
     */
    @GET("account")
    suspend fun getAccountDetails(
        @Query("session_id") sessionId: String?
    ): TmdbAccount

    /**
     * Marks or unmarks one title as a favourite. The body carries the media type, the id and the
     * flag, and the reply holds only a status.
     */
    @POST("account/{account_id}/favorite")
    suspend fun markAsFavorite(
        @Path("account_id") accountId: String?,
        @Query("session_id") sessionId: String?,
        @Body body: MarkAsFavoriteRequest
    ): TmdbStatusResponse

    /**
     * Adds a title to the watchlist or removes it, depending on the watchlist flag in the body.
     */
    @POST("account/{account_id}/watchlist")
    suspend fun addToWatchlist(
        @Path("account_id") accountId: String?,
        @Query("session_id") sessionId: String?,
        @Body body: AddToWatchlistRequest
    ): TmdbStatusResponse
}

/**
 * Account endpoints of API v4, keyed by the account object id: the account's movie and TV lists
 * and its own lists.
 */
interface AccountApiV4 {
    /**
     * One page of favourite movies. Page, language and sortBy are optional query values.
     */
    @GET("account/{account_object_id}/movie/favorites")
    suspend fun favoriteMovies(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("language") language: String?,
        @Query("sort_by") sortBy: String?
    ): TmdbResponse<TmdbMovieListResult>

    /**
     * Same shape as favoriteMovies, for TV shows.
     */
    @GET("account/{account_object_id}/tv/favorites")
    suspend fun favoriteTvShows(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("language") language: String?,
        @Query("sort_by") sortBy: String?
    ): TmdbResponse<TmdbTvShowListResult>

    /**
     * One page of the account's rated movies, with the same optional page, language and sort.
     */
    @GET("account/{account_object_id}/movie/rated")
    suspend fun ratedMovies(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("language") language: String?,
        @Query("sort_by") sortBy: String?
    ): TmdbResponse<TmdbMovieListResult>

    /**
     * One page of the account's rated TV shows.
     */
    @GET("account/{account_object_id}/tv/rated")
    suspend fun ratedTvShows(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("language") language: String?,
        @Query("sort_by") sortBy: String?
    ): TmdbResponse<TmdbTvShowListResult>

    /**
     * Unlike the favourite and rated lists, the watchlist calls send a session id and take no
     * sort.
     */
    @GET("account/{account_object_id}/movie/watchlist")
    suspend fun getWatchlistMovies(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("session_id") sessionId: String?,
        @Query("language") language: String?
    ): TmdbResponse<TmdbMovieListResult>

    /**
     * TV counterpart of getWatchlistMovies.
     */
    @GET("account/{account_object_id}/tv/watchlist")
    suspend fun getWatchlistTvShows(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("session_id") sessionId: String?,
        @Query("language") language: String?
    ): TmdbResponse<TmdbTvShowListResult>

    /**
     * One page of movies TMDB recommends for the account. Here sort_by comes before language in
     * the parameter list, the reverse of the favourite and rated calls.
     */
    @GET("account/{account_object_id}/movie/recommendations")
    suspend fun getMovieRecommendations(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("sort_by") sortBy: String?,
        @Query("language") language: String?
    ): TmdbResponse<TmdbMovieListResult>

    /**
     * TV counterpart of getMovieRecommendations, with the same parameter order.
     */
    @GET("account/{account_object_id}/tv/recommendations")
    suspend fun getTvShowRecommendations(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?,
        @Query("sort_by") sortBy: String?,
        @Query("language") language: String?
    ): TmdbResponse<TmdbTvShowListResult>

    /**
     * One page of the account's own lists. This call takes no language and no sort.
     */
    @GET("account/{account_object_id}/lists")
    suspend fun lists(
        @Path("account_object_id") accountId: String?,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbAccountList>
}

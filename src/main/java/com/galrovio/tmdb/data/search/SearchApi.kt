/*
 * Declares the search endpoints as Retrofit suspend calls. Each takes the query text and an
 * optional page, and four of them also take an optional language. Each returns one TmdbResponse
 * page of its raw result type.
 */
package com.galrovio.tmdb.data.search

import com.galrovio.tmdb.models.data.common.TmdbCompany
import com.galrovio.tmdb.models.data.common.TmdbKeyword
import com.galrovio.tmdb.models.data.common.TmdbResponse
import com.galrovio.tmdb.models.data.movies.TmdbCollection
import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.people.TmdbPeopleListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * REST API endpoint interface, used by retrofit2.
 */
interface SearchApi {

    /**
     * Retrofit leaves a null language or page out of the URL, so the server applies its own
     * default for that parameter.
     */
    @GET("search/movie")
    suspend fun searchMovies(
        @Query("language") language: String?,
        @Query("query") searchQuery: String,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbMovieListResult>

    @GET("search/collection")
    suspend fun searchCollections(
        @Query("language") language: String?,
        @Query("query") searchQuery: String,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbCollection>

    @GET("search/person")
    suspend fun searchPeople(
        @Query("language") language: String?,
        @Query("query") searchQuery: String,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbPeopleListResult>

    /**
     * Company search sends no language parameter, only the query and page.
     */
    @GET("search/company")
    suspend fun searchCompanies(
        @Query("query") searchQuery: String,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbCompany>

    @GET("search/tv")
    suspend fun searchTvShows(
        @Query("language") language: String?,
        @Query("query") searchQuery: String,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbTvShowListResult>

    /**
     * Like company search, keyword search sends only the query and page.
     */
    @GET("search/keyword")
    suspend fun searchKeywords(
        @Query("query") searchQuery: String,
        @Query("page") page: Int?
    ): TmdbResponse<TmdbKeyword>
}

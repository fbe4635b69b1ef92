/*
 * Retrofit interface for TMDB's discover search over movies and TV shows. Each parameter maps to
 * one query name, so the repository's optional filters reach TMDB one to one. Any argument left
 * null is dropped from the URL, which lets TMDB apply its own default. List filters such as
 * genres, keywords or people are plain strings, so putting several ids into one value is the
 * caller's job. Both calls return one page wrapped in TmdbResponse, whose page count decides
 * whether a next page key exists.
 */
package com.galrovio.tmdb.data.discover

import com.galrovio.tmdb.models.data.common.TmdbResponse
import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * TMDB's discover endpoints; a null filter is left out of the request.
 */
interface DiscoverApi {
    /**
     * Query names ending in .gte set a lower bound and those ending in .lte an upper bound. For
     * example, voteAverageGte = 6.5f with voteAverageLte = 8.0f asks for a vote range. The runtime
     * bounds are strings while the vote bounds are numbers, so a runtime value must already be
     * formatted. withRuntimeGte and withRuntimeLte go out as with_runtime.gte and
     * with_runtime.lte.
     */
    @GET("discover/movie")
    suspend fun discoverMovies(
        @Query("page") page: Int?,
        @Query("language") language: String?,
        @Query("region") region: String?,
        @Query("sort_by") sortBy: String?,
        @Query("certification_country") certificationCountry: String?,
        @Query("certification") certification: String?,
        @Query("with_genres") withGenres: String?,
        @Query("without_genres") withoutGenres: String?,
        @Query("include_adult") includeAdult: Boolean?,
        @Query("include_video") includeVideo: Boolean?,
        @Query("year") year: Int?,
        @Query("release_date.gte") releaseDateGte: String?,
        @Query("release_date.lte") releaseDateLte: String?,
        @Query("with_release_type") withReleaseType: String?,
        @Query("vote_average.gte") voteAverageGte: Float?,
        @Query("vote_average.lte") voteAverageLte: Float?,
        @Query("vote_count.gte") voteCountGte: Int?,
        @Query("vote_count.lte") voteCountLte: Int?,
        @Query("with_runtime.gte") withRuntimeGte: String?,
        @Query("with_runtime.lte") withRuntimeLte: String?,
        @Query("with_keywords") withKeywords: String?,
        @Query("without_keywords") withoutKeywords: String?,
        @Query("with_companies") withCompanies: String?,
        @Query("with_people") withPeople: String?,
        @Query("with_cast") withCast: String?,
        @Query("with_crew") withCrew: String?,
        @Query("with_watch_providers") withWatchProviders: String?,
        @Query("watch_region") watchRegion: String?,
        @Query("with_original_language") withOriginalLanguage: String?,
        @Query("with_origin_country") withOriginCountry: String?,
        @Query("with_watch_monetization_types") withWatchMonetizationTypes: String?,
        @Query("without_companies") withoutCompanies: String?,
        @Query("without_people") withoutPeople: String?,
        @Query("without_watch_providers") withoutWatchProviders: String?,
        @Query("watch_provider_region") watchProviderRegion: String?,
        @Query("include_people") includePeople: String?,
        @Query("primary_release_year") primaryReleaseYear: Int?,
    ): TmdbResponse<TmdbMovieListResult>

    /**
     * The TV call has its own filters: include_null_first_air_dates, screened_theatrically, the
     * air_date and first_air_date bounds, and page_size. It lacks the movie-only ones such as
     * include_video and the release_date bounds. first_air_date_year is a string here, while the
     * movie year fields are numbers. Its parameter order also differs from discoverMovies (year
     * comes before the genres), so a caller passing arguments by position must follow this list.
     */
    @GET("discover/tv")
    suspend fun discoverTvShows(
        @Query("page") page: Int?,
        @Query("language") language: String?,
        @Query("region") region: String?,
        @Query("sort_by") sortBy: String?,
        @Query("certification_country") certificationCountry: String?,
        @Query("certification") certification: String?,
        @Query("year") year: Int?,
        @Query("with_genres") withGenres: String?,
        @Query("without_genres") withoutGenres: String?,
        @Query("include_null_first_air_dates") includeNullFirstAirDates: Boolean?,
        @Query("include_adult") includeAdult: Boolean?,
        @Query("screened_theatrically") screenedTheatrically: Boolean?,
        @Query("air_date.gte") airDateGte: String?,
        @Query("first_air_date.gte") firstAirDateGte: String?,
        @Query("first_air_date.lte") firstAirDateLte: String?,
        @Query("vote_average.gte") voteAverageGte: Float?,
        @Query("vote_average.lte") voteAverageLte: Float?,
        @Query("vote_count.gte") voteCountGte: Int?,
        @Query("vote_count.lte") voteCountLte: Int?,
        @Query("with_runtime.gte") withRuntimeGte: String?,
        @Query("with_runtime.lte") withRuntimeLte: String?,
        @Query("with_keywords") withKeywords: String?,
        @Query("without_keywords") withoutKeywords: String?,
        @Query("page_size") pageSize: Int?,
        @Query("with_companies") withCompanies: String?,
        @Query("with_people") withPeople: String?,
        @Query("with_cast") withCast: String?,
        @Query("with_crew") withCrew: String?,
        @Query("with_watch_providers") withWatchProviders: String?,
        @Query("with_watch_monetization_types") withWatchMonetizationTypes: String?,
        @Query("watch_region") watchRegion: String?,
        @Query("with_original_language") withOriginalLanguage: String?,
        @Query("with_origin_country") withOriginCountry: String?,
        @Query("without_companies") withoutCompanies: String?,
        @Query("without_people") withoutPeople: String?,
        @Query("first_air_date_year") firstAirDateYear: String?,
    ): TmdbResponse<TmdbTvShowListResult>
}

/*
 * Declares the discover operations in two forms with the same filters: fetch calls that return a
 * finished list, and factories for paging sources. When a call leaves out language or region, the
 * default arguments take them from AppSettings and activeRegion at that moment, so a settings
 * change applies to the next call without being passed in. Sort comes in as a SortOption and
 * SortOrder pair rather than TMDB's sort string. monetizationTypes is a MonetizationTypes value,
 * while the API takes a string for with_watch_monetization_types, so an implementation has to turn
 * one into the other.
 */
package com.galrovio.tmdb.data.discover

import com.galrovio.tmdb.data.discover.paging.DiscoverMoviesPagingSource
import com.galrovio.tmdb.data.discover.paging.DiscoverTvShowsPagingSource
import com.galrovio.tmdb.models.domain.discover.MonetizationTypes
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.activeRegion
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder

/**
 * TMDB's discover queries: the fetch calls give the first page, the paging sources every page.
 * Language and region default to the settings, the sort to popularity descending; a null filter
 * is not sent.
 */
interface DiscoverRepository {
    /**
     * Fetches movies that match the filters. The names mirror DiscoverApi.discoverMovies, except
     * that runtimeGte, runtimeLte and keywords map to with_runtime.gte, with_runtime.lte and
     * with_keywords. A call such as fetchMovies(voteAverageGte = 7f) keeps the
     * popularity-descending sort and the current language and region. Passing null explicitly for
     * language or region hands null to the implementation instead of the setting.
     */
    suspend fun fetchMovies(
        language: String? = AppSettings.language.value,
        region: String? = activeRegion,
        sortByOption: SortOption = SortOption.POPULARITY,
        sortByOrder: SortOrder = SortOrder.DESC,
        certificationCountry: String? = null,
        certification: String? = null,
        withGenres: String? = null,
        withoutGenres: String? = null,
        includeAdult: Boolean? = null,
        includeVideo: Boolean? = null,
        year: Int? = null,
        releaseDateGte: String? = null,
        releaseDateLte: String? = null,
        withReleaseType: String? = null,
        voteAverageGte: Float? = null,
        voteAverageLte: Float? = null,
        voteCountGte: Int? = null,
        voteCountLte: Int? = null,
        runtimeGte: String? = null,
        runtimeLte: String? = null,
        keywords: String? = null,
        withoutKeywords: String? = null,
        withCompanies: String? = null,
        withPeople: String? = null,
        withCast: String? = null,
        withCrew: String? = null,
        withWatchProviders: String? = null,
        watchRegion: String? = null,
        withOriginalLanguage: String? = null,
        withOriginCountry: String? = null,
        monetizationTypes: MonetizationTypes? = null,
        withoutCompanies: String? = null,
        withoutPeople: String? = null,
        withoutWatchProviders: String? = null,
        watchProviderRegion: String? = null,
        includePeople: String? = null,
        primaryReleaseYear: Int? = null,
    ): List<MovieListResult>

    /**
     * TV version of fetchMovies, with the filter set of discoverTvShows, including pageSize and
     * firstAirDateYear. Like fetchMovies, it takes no page number from the caller.
     */
    suspend fun fetchTvShows(
        language: String? = AppSettings.language.value,
        region: String? = activeRegion,
        sortByOption: SortOption = SortOption.POPULARITY,
        sortByOrder: SortOrder = SortOrder.DESC,
        certificationCountry: String? = null,
        certification: String? = null,
        year: Int? = null,
        withGenres: String? = null,
        withoutGenres: String? = null,
        includeNullFirstAirDates: Boolean? = null,
        includeAdult: Boolean? = null,
        screenedTheatrically: Boolean? = null,
        airDateGte: String? = null,
        firstAirDateGte: String? = null,
        firstAirDateLte: String? = null,
        voteAverageGte: Float? = null,
        voteAverageLte: Float? = null,
        voteCountGte: Int? = null,
        voteCountLte: Int? = null,
        runtimeGte: String? = null,
        runtimeLte: String? = null,
        keywords: String? = null,
        withoutKeywords: String? = null,
        pageSize: Int? = null,
        withCompanies: String? = null,
        withPeople: String? = null,
        withCast: String? = null,
        withCrew: String? = null,
        withWatchProviders: String? = null,
        monetizationTypes: MonetizationTypes? = null,
        watchRegion: String? = null,
        withOriginalLanguage: String? = null,
        withOriginCountry: String? = null,
        withoutCompanies: String? = null,
        withoutPeople: String? = null,
        firstAirDateYear: String? = null,
    ): List<TvShowListResult>

    /**
     * TV shows available through the given monetization types (free and with ads by default).
     */
    suspend fun fetchFreeTvShows(
        monetizationTypes: MonetizationTypes = MonetizationTypes(),
    ): List<TvShowListResult>

    /**
     * Builds a source for a Pager with the same filters as fetchMovies. The defaults are read at
     * this call, so a source keeps the language and region of the moment it was built. Paging
     * needs a new source after each invalidation, so call this again rather than reusing an old
     * instance.
     */
    fun moviesPagingSource(
        language: String? = AppSettings.language.value,
        region: String? = activeRegion,
        sortByOption: SortOption = SortOption.POPULARITY,
        sortByOrder: SortOrder = SortOrder.DESC,
        certificationCountry: String? = null,
        certification: String? = null,
        withGenres: String? = null,
        withoutGenres: String? = null,
        includeAdult: Boolean? = null,
        includeVideo: Boolean? = null,
        year: Int? = null,
        releaseDateGte: String? = null,
        releaseDateLte: String? = null,
        withReleaseType: String? = null,
        voteAverageGte: Float? = null,
        voteAverageLte: Float? = null,
        voteCountGte: Int? = null,
        voteCountLte: Int? = null,
        runtimeGte: String? = null,
        runtimeLte: String? = null,
        keywords: String? = null,
        withoutKeywords: String? = null,
        withCompanies: String? = null,
        withPeople: String? = null,
        withCast: String? = null,
        withCrew: String? = null,
        withWatchProviders: String? = null,
        watchRegion: String? = null,
        withOriginalLanguage: String? = null,
        withOriginCountry: String? = null,
        monetizationTypes: MonetizationTypes? = null,
        withoutCompanies: String? = null,
        withoutPeople: String? = null,
        withoutWatchProviders: String? = null,
        watchProviderRegion: String? = null,
        includePeople: String? = null,
        primaryReleaseYear: Int? = null,
    ): DiscoverMoviesPagingSource

    /**
     * TV counterpart of moviesPagingSource, with the filters of fetchTvShows.
     */
    fun tvShowsPagingSource(
        language: String? = AppSettings.language.value,
        region: String? = activeRegion,
        sortByOption: SortOption = SortOption.POPULARITY,
        sortByOrder: SortOrder = SortOrder.DESC,
        certificationCountry: String? = null,
        certification: String? = null,
        year: Int? = null,
        withGenres: String? = null,
        withoutGenres: String? = null,
        includeNullFirstAirDates: Boolean? = null,
        includeAdult: Boolean? = null,
        screenedTheatrically: Boolean? = null,
        airDateGte: String? = null,
        firstAirDateGte: String? = null,
        firstAirDateLte: String? = null,
        voteAverageGte: Float? = null,
        voteAverageLte: Float? = null,
        voteCountGte: Int? = null,
        voteCountLte: Int? = null,
        runtimeGte: String? = null,
        runtimeLte: String? = null,
        keywords: String? = null,
        withoutKeywords: String? = null,
        pageSize: Int? = null,
        withCompanies: String? = null,
        withPeople: String? = null,
        withCast: String? = null,
        withCrew: String? = null,
        withWatchProviders: String? = null,
        monetizationTypes: MonetizationTypes? = null,
        watchRegion: String? = null,
        withOriginalLanguage: String? = null,
        withOriginCountry: String? = null,
        withoutCompanies: String? = null,
        withoutPeople: String? = null,
        firstAirDateYear: String? = null,
    ): DiscoverTvShowsPagingSource
}

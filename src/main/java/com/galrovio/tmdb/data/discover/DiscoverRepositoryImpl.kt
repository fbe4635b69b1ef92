/*
 * Turns discover filters into movie and TV show discover requests in two ways: a single first-page
 * fetch mapped to domain list results, or a paging source that carries the same filters. Each
 * entry point first merges the sort option and order into one query value with toSortQuery. It
 * also converts the optional MonetizationTypes to a query string, keeping null when none are
 * given. The suspend fetchers switch to the injected dispatcher and call the Retrofit api held by
 * DiscoverService. The paging factories only build a source object and make no request themselves.
 * fetchFreeTvShows reuses fetchTvShows with just a monetization filter.
 */
package com.galrovio.tmdb.data.discover

import com.galrovio.tmdb.data.discover.paging.DiscoverMoviesPagingSource
import com.galrovio.tmdb.data.discover.paging.DiscoverTvShowsPagingSource
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.discover.MonetizationTypes
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.models.presentation.sort.toSortQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds one DiscoverService, whose api object is used by every fetch here and handed to each
 * paging source. It also holds the dispatcher that the suspend fetchers run their request and
 * mapping on, so that work leaves the caller's dispatcher.
 */
class DiscoverRepositoryImpl(
    private val service: DiscoverService,
    private val ioDispatcher: CoroutineDispatcher
) : DiscoverRepository {

    /**
     * Returns at most one page of movies matching the filters. The arguments go to discoverMovies
     * by position after the page number, so their order must match that API method's parameter
     * list exactly. Swapping two arguments of the same type, such as voteCountGte and
     * voteCountLte, would still compile but would send the wrong filter values.
     */
    override suspend fun fetchMovies(
        language: String?,
        region: String?,
        sortByOption: SortOption,
        sortByOrder: SortOrder,
        certificationCountry: String?,
        certification: String?,
        withGenres: String?,
        withoutGenres: String?,
        includeAdult: Boolean?,
        includeVideo: Boolean?,
        year: Int?,
        releaseDateGte: String?,
        releaseDateLte: String?,
        withReleaseType: String?,
        voteAverageGte: Float?,
        voteAverageLte: Float?,
        voteCountGte: Int?,
        voteCountLte: Int?,
        runtimeGte: String?,
        runtimeLte: String?,
        keywords: String?,
        withoutKeywords: String?,
        withCompanies: String?,
        withPeople: String?,
        withCast: String?,
        withCrew: String?,
        withWatchProviders: String?,
        watchRegion: String?,
        withOriginalLanguage: String?,
        withOriginCountry: String?,
        monetizationTypes: MonetizationTypes?,
        withoutCompanies: String?,
        withoutPeople: String?,
        withoutWatchProviders: String?,
        watchProviderRegion: String?,
        includePeople: String?,
        primaryReleaseYear: Int?
    ): List<MovieListResult> = withContext(ioDispatcher) {
        // Option and order become the single sort value that the API method takes.
        val sort = toSortQuery(sortByOption, sortByOrder)
        // A null MonetizationTypes stays null here, so no monetization value is passed on.
        val monetization = monetizationTypes?.toQueryString()
        // Only the first page is requested.
        val dto = service.api.discoverMovies(
            1,
            language,
            region,
            sort,
            certificationCountry,
            certification,
            withGenres,
            withoutGenres,
            includeAdult,
            includeVideo,
            year,
            releaseDateGte,
            releaseDateLte,
            withReleaseType,
            voteAverageGte,
            voteAverageLte,
            voteCountGte,
            voteCountLte,
            runtimeGte,
            runtimeLte,
            keywords,
            withoutKeywords,
            withCompanies,
            withPeople,
            withCast,
            withCrew,
            withWatchProviders,
            watchRegion,
            withOriginalLanguage,
            withOriginCountry,
            monetization,
            withoutCompanies,
            withoutPeople,
            withoutWatchProviders,
            watchProviderRegion,
            includePeople,
            primaryReleaseYear
        )
        // A response whose results list is null gives an empty list instead of an exception. Each
        // DTO is mapped one to one, so the order and count match the returned page.
        dto.results?.map { it.toMovieListResult() } ?: emptyList()
    }

    /**
     * Works like fetchMovies but for TV shows, forwarding pageSize and the TV-only air-date and
     * screening filters. Again the positional order must line up with discoverTvShows. Note that
     * firstAirDateYear is a String here, while the movie years are Int.
     */
    override suspend fun fetchTvShows(
        language: String?,
        region: String?,
        sortByOption: SortOption,
        sortByOrder: SortOrder,
        certificationCountry: String?,
        certification: String?,
        year: Int?,
        withGenres: String?,
        withoutGenres: String?,
        includeNullFirstAirDates: Boolean?,
        includeAdult: Boolean?,
        screenedTheatrically: Boolean?,
        airDateGte: String?,
        firstAirDateGte: String?,
        firstAirDateLte: String?,
        voteAverageGte: Float?,
        voteAverageLte: Float?,
        voteCountGte: Int?,
        voteCountLte: Int?,
        runtimeGte: String?,
        runtimeLte: String?,
        keywords: String?,
        withoutKeywords: String?,
        pageSize: Int?,
        withCompanies: String?,
        withPeople: String?,
        withCast: String?,
        withCrew: String?,
        withWatchProviders: String?,
        monetizationTypes: MonetizationTypes?,
        watchRegion: String?,
        withOriginalLanguage: String?,
        withOriginCountry: String?,
        withoutCompanies: String?,
        withoutPeople: String?,
        firstAirDateYear: String?
    ): List<TvShowListResult> = withContext(ioDispatcher) {
        val sort = toSortQuery(sortByOption, sortByOrder)
        val monetization = monetizationTypes?.toQueryString()
        // Only the first page is requested.
        val dto = service.api.discoverTvShows(
            1,
            language,
            region,
            sort,
            certificationCountry,
            certification,
            year,
            withGenres,
            withoutGenres,
            includeNullFirstAirDates,
            includeAdult,
            screenedTheatrically,
            airDateGte,
            firstAirDateGte,
            firstAirDateLte,
            voteAverageGte,
            voteAverageLte,
            voteCountGte,
            voteCountLte,
            runtimeGte,
            runtimeLte,
            keywords,
            withoutKeywords,
            pageSize,
            withCompanies,
            withPeople,
            withCast,
            withCrew,
            withWatchProviders,
            monetization,
            watchRegion,
            withOriginalLanguage,
            withOriginCountry,
            withoutCompanies,
            withoutPeople,
            firstAirDateYear
        )
        // A null results list again gives an empty list, so callers cannot tell a search with no
        // matches from a missing results field.
        dto.results?.map { it.toTvShowListResult() } ?: emptyList()
    }

    /**
     * Passes only monetizationTypes, by name. Every other argument, including sort option and
     * order, comes from the defaults declared on the DiscoverRepository method, because an
     * override cannot declare its own. It therefore shares fetchTvShows' dispatcher switch and its
     * first-page limit.
     */
    override suspend fun fetchFreeTvShows(monetizationTypes: MonetizationTypes): List<TvShowListResult> =
        fetchTvShows(monetizationTypes = monetizationTypes)

    /**
     * Builds a movie paging source that carries the filters, without making any network call.
     * Named arguments mean order does not matter here, but several names change on the way. Sort
     * becomes sortBy, runtimeGte and runtimeLte become withRuntimeGte and withRuntimeLte, keywords
     * becomes withKeywords, and monetization becomes withWatchMonetizationTypes. This function is
     * not suspend, and ioDispatcher is not passed to the source.
     */
    override fun moviesPagingSource(
        language: String?,
        region: String?,
        sortByOption: SortOption,
        sortByOrder: SortOrder,
        certificationCountry: String?,
        certification: String?,
        withGenres: String?,
        withoutGenres: String?,
        includeAdult: Boolean?,
        includeVideo: Boolean?,
        year: Int?,
        releaseDateGte: String?,
        releaseDateLte: String?,
        withReleaseType: String?,
        voteAverageGte: Float?,
        voteAverageLte: Float?,
        voteCountGte: Int?,
        voteCountLte: Int?,
        runtimeGte: String?,
        runtimeLte: String?,
        keywords: String?,
        withoutKeywords: String?,
        withCompanies: String?,
        withPeople: String?,
        withCast: String?,
        withCrew: String?,
        withWatchProviders: String?,
        watchRegion: String?,
        withOriginalLanguage: String?,
        withOriginCountry: String?,
        monetizationTypes: MonetizationTypes?,
        withoutCompanies: String?,
        withoutPeople: String?,
        withoutWatchProviders: String?,
        watchProviderRegion: String?,
        includePeople: String?,
        primaryReleaseYear: Int?
    ): DiscoverMoviesPagingSource {
        // Sort and monetization are converted once, at build time, so the source holds finished
        // query strings rather than SortOption, SortOrder and MonetizationTypes.
        val sort = toSortQuery(sortByOption, sortByOrder)
        val monetization = monetizationTypes?.toQueryString()
        // The source receives this repository's own service instance, so its requests share the
        // same Retrofit api and OkHttp client.
        return DiscoverMoviesPagingSource(
            service = service,
            language = language,
            region = region,
            sortBy = sort,
            certificationCountry = certificationCountry,
            certification = certification,
            withGenres = withGenres,
            withoutGenres = withoutGenres,
            includeAdult = includeAdult,
            includeVideo = includeVideo,
            year = year,
            releaseDateGte = releaseDateGte,
            releaseDateLte = releaseDateLte,
            withReleaseType = withReleaseType,
            voteAverageGte = voteAverageGte,
            voteAverageLte = voteAverageLte,
            voteCountGte = voteCountGte,
            voteCountLte = voteCountLte,
            withRuntimeGte = runtimeGte,
            withRuntimeLte = runtimeLte,
            withKeywords = keywords,
            withoutKeywords = withoutKeywords,
            withCompanies = withCompanies,
            withPeople = withPeople,
            withCast = withCast,
            withCrew = withCrew,
            withWatchProviders = withWatchProviders,
            watchRegion = watchRegion,
            withOriginalLanguage = withOriginalLanguage,
            withOriginCountry = withOriginCountry,
            withWatchMonetizationTypes = monetization,
            withoutCompanies = withoutCompanies,
            withoutPeople = withoutPeople,
            withoutWatchProviders = withoutWatchProviders,
            watchProviderRegion = watchProviderRegion,
            includePeople = includePeople,
            primaryReleaseYear = primaryReleaseYear
        )
    }

    /**
     * TV counterpart of moviesPagingSource: it only builds the source and applies the same
     * renames. pageSize is forwarded to the source unchanged.
     */
    override fun tvShowsPagingSource(
        language: String?,
        region: String?,
        sortByOption: SortOption,
        sortByOrder: SortOrder,
        certificationCountry: String?,
        certification: String?,
        year: Int?,
        withGenres: String?,
        withoutGenres: String?,
        includeNullFirstAirDates: Boolean?,
        includeAdult: Boolean?,
        screenedTheatrically: Boolean?,
        airDateGte: String?,
        firstAirDateGte: String?,
        firstAirDateLte: String?,
        voteAverageGte: Float?,
        voteAverageLte: Float?,
        voteCountGte: Int?,
        voteCountLte: Int?,
        runtimeGte: String?,
        runtimeLte: String?,
        keywords: String?,
        withoutKeywords: String?,
        pageSize: Int?,
        withCompanies: String?,
        withPeople: String?,
        withCast: String?,
        withCrew: String?,
        withWatchProviders: String?,
        monetizationTypes: MonetizationTypes?,
        watchRegion: String?,
        withOriginalLanguage: String?,
        withOriginCountry: String?,
        withoutCompanies: String?,
        withoutPeople: String?,
        firstAirDateYear: String?
    ): DiscoverTvShowsPagingSource {
        val sort = toSortQuery(sortByOption, sortByOrder)
        val monetization = monetizationTypes?.toQueryString()
        // Named arguments protect against ordering slips here. Only sort, runtime, keywords and
        // monetization change names; pageSize and the first-air-date filters keep theirs.
        return DiscoverTvShowsPagingSource(
            service = service,
            language = language,
            region = region,
            sortBy = sort,
            certificationCountry = certificationCountry,
            certification = certification,
            year = year,
            withGenres = withGenres,
            withoutGenres = withoutGenres,
            includeNullFirstAirDates = includeNullFirstAirDates,
            includeAdult = includeAdult,
            screenedTheatrically = screenedTheatrically,
            airDateGte = airDateGte,
            firstAirDateGte = firstAirDateGte,
            firstAirDateLte = firstAirDateLte,
            voteAverageGte = voteAverageGte,
            voteAverageLte = voteAverageLte,
            voteCountGte = voteCountGte,
            voteCountLte = voteCountLte,
            withRuntimeGte = runtimeGte,
            withRuntimeLte = runtimeLte,
            withKeywords = keywords,
            withoutKeywords = withoutKeywords,
            pageSize = pageSize,
            withCompanies = withCompanies,
            withPeople = withPeople,
            withCast = withCast,
            withCrew = withCrew,
            withWatchProviders = withWatchProviders,
            withWatchMonetizationTypes = monetization,
            watchRegion = watchRegion,
            withOriginalLanguage = withOriginalLanguage,
            withOriginCountry = withOriginCountry,
            withoutCompanies = withoutCompanies,
            withoutPeople = withoutPeople,
            firstAirDateYear = firstAirDateYear
        )
    }
}

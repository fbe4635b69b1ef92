/*
 * Fetches movie discovery results one page at a time for the Paging library, using a fixed set of
 * filters. The filters are captured when the source is built and passed unchanged to
 * service.api.discoverMovies on every load, so changing a filter requires a new source. Each load
 * starts from page 1 when no key is given, maps the results to MovieListResult and uses
 * getNextPageKey's answer as the key for the next load. Failures come back as LoadResult.Error and
 * are not thrown.
 */
package com.galrovio.tmdb.data.discover.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.discover.DiscoverService
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult

/**
 * Every argument except service is nullable and is forwarded as is. No defaults or checks are
 * applied here, so any normalizing of filter values must happen before construction.
 */
class DiscoverMoviesPagingSource(
    private val service: DiscoverService,
    private val language: String?,
    private val region: String?,
    private val sortBy: String?,
    private val certificationCountry: String?,
    private val certification: String?,
    private val withGenres: String?,
    private val withoutGenres: String?,
    private val includeAdult: Boolean?,
    private val includeVideo: Boolean?,
    private val year: Int?,
    private val releaseDateGte: String?,
    private val releaseDateLte: String?,
    private val withReleaseType: String?,
    private val voteAverageGte: Float?,
    private val voteAverageLte: Float?,
    private val voteCountGte: Int?,
    private val voteCountLte: Int?,
    private val withRuntimeGte: String?,
    private val withRuntimeLte: String?,
    private val withKeywords: String?,
    private val withoutKeywords: String?,
    private val withCompanies: String?,
    private val withPeople: String?,
    private val withCast: String?,
    private val withCrew: String?,
    private val withWatchProviders: String?,
    private val watchRegion: String?,
    private val withOriginalLanguage: String?,
    private val withWatchMonetizationTypes: String?,
    private val withOriginCountry: String?,
    private val withoutCompanies: String?,
    private val withoutPeople: String?,
    private val primaryReleaseYear: Int?,
    private val withoutWatchProviders: String?,
    private val watchProviderRegion: String?,
    private val includePeople: String?,
) : PagingSource<Int, MovieListResult>() {

    // Returning null makes a refresh start over from the first page instead of near the scroll
    // position, because load treats a null key as page 1.
    override fun getRefreshKey(state: PagingState<Int, MovieListResult>): Int? = null

    // The Paging library passes the previous page's nextKey here, or null for the first load and
    // for any refresh. params.loadSize is never read, so the server decides how many items each
    // page holds.
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieListResult> {
        return try {
            // Example: the first load gets key null, so page is 1. If getNextPageKey(1) returns 2,
            // the next load gets key 2.
            val page = params.key ?: 1

            // page is the only argument that changes between loads; every filter comes from the
            // fields.
            val response = service.api.discoverMovies(
                page = page,
                language = language,
                region = region,
                sortBy = sortBy,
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
                withRuntimeGte = withRuntimeGte,
                withRuntimeLte = withRuntimeLte,
                withKeywords = withKeywords,
                withoutKeywords = withoutKeywords,
                withCompanies = withCompanies,
                withPeople = withPeople,
                withCast = withCast,
                withCrew = withCrew,
                withWatchProviders = withWatchProviders,
                watchRegion = watchRegion,
                withOriginalLanguage = withOriginalLanguage,
                withWatchMonetizationTypes = withWatchMonetizationTypes,
                withOriginCountry = withOriginCountry,
                withoutCompanies = withoutCompanies,
                withoutPeople = withoutPeople,
                primaryReleaseYear = primaryReleaseYear,
                withoutWatchProviders = withoutWatchProviders,
                watchProviderRegion = watchProviderRegion,
                includePeople = includePeople,
            )

            // A null results list becomes an empty page rather than an error, so a response
            // without results still produces a valid Page.
            val movies = response.results?.map { it.toMovieListResult() }.orEmpty()
            // The next key is derived from the response and the current page. Under the Paging
            // contract, a null nextKey stops further appends.
            val nextKey = response.getNextPageKey(page)

            // prevKey is always null, so the list only grows forward and earlier pages are never
            // prepended.
            LoadResult.Page(
                data = movies,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // An exception from the request or the mapping is returned as an error result, which
            // the Paging library turns into a load error state. Callers should not expect load
            // itself to throw.
            LoadResult.Error(e)
        }
    }
}

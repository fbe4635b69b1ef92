/*
 * Fetches TV show discovery results one page at a time for the Paging library, using a fixed set
 * of filters. The filters are captured at construction and passed unchanged to
 * service.api.discoverTvShows on every load, so a new filter combination needs a new source. A
 * load with no key fetches page 1, maps the results to TvShowListResult and hands back
 * getNextPageKey's result as the following key. Exceptions are turned into LoadResult.Error
 * instead of propagating.
 */
package com.galrovio.tmdb.data.discover.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.discover.DiscoverService
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

/**
 * All arguments except service are nullable and are forwarded without checks or defaults. pageSize
 * is one of these request arguments and is separate from the Paging library's own load size.
 */
class DiscoverTvShowsPagingSource(
    private val service: DiscoverService,
    private val language: String?,
    private val region: String?,
    private val sortBy: String?,
    private val certificationCountry: String?,
    private val certification: String?,
    private val year: Int?,
    private val withGenres: String?,
    private val withoutGenres: String?,
    private val includeNullFirstAirDates: Boolean?,
    private val includeAdult: Boolean?,
    private val screenedTheatrically: Boolean?,
    private val airDateGte: String?,
    private val firstAirDateGte: String?,
    private val firstAirDateLte: String?,
    private val voteAverageGte: Float?,
    private val voteAverageLte: Float?,
    private val voteCountGte: Int?,
    private val voteCountLte: Int?,
    private val withRuntimeGte: String?,
    private val withRuntimeLte: String?,
    private val withKeywords: String?,
    private val withoutKeywords: String?,
    private val pageSize: Int?,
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
    private val firstAirDateYear: String?,
) : PagingSource<Int, TvShowListResult>() {

    // A null refresh key means invalidation always reloads from page 1, because load maps a
    // missing key to the first page.
    override fun getRefreshKey(state: PagingState<Int, TvShowListResult>): Int? = null

    // The key is the nextKey of the previous page, or null on the first load and on refresh.
    // params.loadSize is never read here.
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TvShowListResult> {
        return try {
            // Example: with key null the request asks for page 1. If getNextPageKey(1) then yields
            // 2, the next call receives key 2.
            val page = params.key ?: 1

            // Only page varies between calls; every other argument is a field fixed at
            // construction, including pageSize.
            val response = service.api.discoverTvShows(
                page = page,
                language = language,
                region = region,
                sortBy = sortBy,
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
                withRuntimeGte = withRuntimeGte,
                withRuntimeLte = withRuntimeLte,
                withKeywords = withKeywords,
                withoutKeywords = withoutKeywords,
                pageSize = pageSize,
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
                firstAirDateYear = firstAirDateYear,
            )

            // Missing results produce an empty list instead of an exception, so a response without
            // results still yields a normal Page.
            val shows = response.results?.map { it.toTvShowListResult() }.orEmpty()
            // The next key comes from the response together with the current page number. When it
            // is null, the Paging library stops appending.
            val nextKey = response.getNextPageKey(page)

            // With prevKey always null, paging only moves forward and never prepends earlier
            // pages.
            LoadResult.Page(
                data = shows,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // A failure from the request or the mapping is reported as an error result, which the
            // Paging library shows as an error load state, rather than being thrown from load.
            LoadResult.Error(e)
        }
    }
}

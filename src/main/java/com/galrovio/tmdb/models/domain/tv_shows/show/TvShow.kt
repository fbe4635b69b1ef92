/*
 * Models one TV show as an immutable value. It holds the core details and optional appended
 * sections such as credits, images, reviews, recommendations, watch providers and account states.
 * Every field is nullable, so a partly filled show can still be represented. The one operation
 * swaps in new account states: the instance method forwards to the companion function, which
 * builds a fresh TvShow copying every other field from the given show. Nothing is mutated, so
 * holders of the old instance keep the old account states. The nested lists and objects are shared
 * by reference between old and new instances.
 */
package com.galrovio.tmdb.models.domain.tv_shows.show

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.AccountStates
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.ContentRatings
import com.galrovio.tmdb.models.domain.common.Country
import com.galrovio.tmdb.models.domain.common.Credits
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Genre
import com.galrovio.tmdb.models.domain.common.Images
import com.galrovio.tmdb.models.domain.common.Keywords
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.common.Reviews
import com.galrovio.tmdb.models.domain.common.Translations
import com.galrovio.tmdb.models.domain.common.Videos
import com.galrovio.tmdb.models.domain.common.WatchProvidersResponse
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.network.Network

@Immutable
data class TvShow(
    val adult: Boolean?,
    val backdropPath: String?,
    val createdBy: List<TvShowCreator>?,
    val episodeRunTime: List<Int>?,
    val firstAirDate: String?,
    val genres: List<Genre>?,
    val homepage: String?,
    val id: Int?,
    val inProduction: Boolean?,
    val languages: List<String>?,
    val lastAirDate: String?,
    val lastEpisodeToAir: TvShowEpisode?,
    val name: String?,
    val nextEpisodeToAir: TvShowEpisode?,
    val networks: List<Network>?,
    val numberOfEpisodes: Int?,
    val numberOfSeasons: Int?,
    val originCountry: List<String>?,
    val originalLanguage: String?,
    val originalName: String?,
    val overview: String?,
    val popularity: Double?,
    val posterPath: String?,
    val productionCompanies: List<Company>?,
    val productionCountries: List<Country>?,
    val seasons: List<TvShowSeason>?,
    val spokenLanguages: List<Language>?,
    val status: String?,
    val tagline: String?,
    val type: String?,
    val voteAverage: Double?,
    val voteCount: Int?,

    val translations: Translations?,
    val externalIds: ExternalIds?,
    val keywords: Keywords?,
    val recommendations: Response<TvShowListResult>?,
    val similarTvShows: Response<TvShowListResult>?,
    val aggregateCredits: Credits?,
    val reviews: Reviews?,
    val images: Images?,
    val videos: Videos?,
    val accountStates: AccountStates?,
    val watchProviders: WatchProvidersResponse?,
    val contentRatings: ContentRatings?,
) {
    /**
     * Returns a new show rather than altering this one; passing null yields a show whose
     * accountStates is null while everything else stays the same.
     */
    fun withAccountStates(states: AccountStates?) = withAccountStates(this, states)

    companion object {
        // @JvmStatic exposes this to Java callers as a static method on TvShow. Every constructor
        // parameter is passed by name and none has a default, so adding a field to TvShow breaks
        // compilation here until it is copied too. The result equals show.copy(accountStates =
        // states).
        @JvmStatic
        fun withAccountStates(show: TvShow, states: AccountStates?) = TvShow(
            adult = show.adult,
            backdropPath = show.backdropPath,
            createdBy = show.createdBy,
            episodeRunTime = show.episodeRunTime,
            firstAirDate = show.firstAirDate,
            genres = show.genres,
            homepage = show.homepage,
            id = show.id,
            inProduction = show.inProduction,
            languages = show.languages,
            lastAirDate = show.lastAirDate,
            lastEpisodeToAir = show.lastEpisodeToAir,
            name = show.name,
            nextEpisodeToAir = show.nextEpisodeToAir,
            networks = show.networks,
            numberOfEpisodes = show.numberOfEpisodes,
            numberOfSeasons = show.numberOfSeasons,
            originCountry = show.originCountry,
            originalLanguage = show.originalLanguage,
            originalName = show.originalName,
            overview = show.overview,
            popularity = show.popularity,
            posterPath = show.posterPath,
            productionCompanies = show.productionCompanies,
            productionCountries = show.productionCountries,
            seasons = show.seasons,
            spokenLanguages = show.spokenLanguages,
            status = show.status,
            tagline = show.tagline,
            type = show.type,
            voteAverage = show.voteAverage,
            voteCount = show.voteCount,
            translations = show.translations,
            externalIds = show.externalIds,
            keywords = show.keywords,
            recommendations = show.recommendations,
            similarTvShows = show.similarTvShows,
            aggregateCredits = show.aggregateCredits,
            reviews = show.reviews,
            images = show.images,
            videos = show.videos,
            accountStates = states,
            watchProviders = show.watchProviders,
            contentRatings = show.contentRatings,
        )
    }
}

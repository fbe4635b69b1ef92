/*
 * Fetches TV show data, single seasons and single episodes, and rates or unrates a show, by
 * calling the API exposed by TvShowsService and converting each response into a domain model.
 * Every call switches to the injected I/O dispatcher. Fetch calls read the current app language
 * from AppSettings at the moment they run. Calls that need a user session read the latest value
 * from SessionRepository's session flow. Optional extra sections are passed through an
 * AppendToResponse. Most conversion goes through shared to… extension mappers; getTvShow builds
 * its TvShow field by field.
 */
package com.galrovio.tmdb.data.tv_shows

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.models.data.common.rate.TmdbRateRequest
import com.galrovio.tmdb.models.data.common.toAccountStates
import com.galrovio.tmdb.models.data.common.toCompany
import com.galrovio.tmdb.models.data.common.toCredits
import com.galrovio.tmdb.models.data.common.toExternalIds
import com.galrovio.tmdb.models.data.common.toImages
import com.galrovio.tmdb.models.data.common.toKeywords
import com.galrovio.tmdb.models.data.common.toLanguage
import com.galrovio.tmdb.models.data.common.toReviews
import com.galrovio.tmdb.models.data.common.toStatusResponse
import com.galrovio.tmdb.models.data.common.toTranslations
import com.galrovio.tmdb.models.data.common.toTvShowResponse
import com.galrovio.tmdb.models.data.common.toVideos
import com.galrovio.tmdb.models.data.common.toWatchProvidersResponse
import com.galrovio.tmdb.models.data.tv_shows.show.toTvShowEpisode
import com.galrovio.tmdb.models.data.tv_shows.show.toTvShowSeason
import com.galrovio.tmdb.models.domain.common.ContentRating
import com.galrovio.tmdb.models.domain.common.ContentRatings
import com.galrovio.tmdb.models.domain.common.Country
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.common.Genre
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.domain.tv_shows.network.Network
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowCreator
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; the service, the session source and the dispatcher are all injected.
 * Concurrent calls therefore share nothing here except what those collaborators hold.
 */
class TvShowsRepositoryImpl (
    private val service: TvShowsService,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : TvShowsRepository {

    /**
     * Returns one episode of a season, localized to the current app language, with any extra
     * sections named by appendToResponse merged into the same response.
     */
    override suspend fun getEpisode(
        tvShowId: Int,
        seasonNumber: Int,
        episodeNumber: Int,
        appendToResponse: AppendToResponse?
    ): TvShowEpisode {
        return withContext(ioDispatcher) {
            // Read inside withContext, so a language change made before the call runs is still
            // picked up.
            val lang = AppSettings.language.value
            // Left null when no AppendToResponse is given, and passed on as null.
            val append = appendToResponse?.buildAppendValue()
            // For language "en", includeImageLanguage becomes "en,null"; in the TMDB API this also
            // admits images that have no language tag.
            service.api.getEpisode(
                tvShowId = tvShowId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                language = lang,
                includeImageLanguage = "$lang,null",
                appendToResponse = append,
                includeVideoLanguage = lang
            ).toTvShowEpisode()
        }
    }

    /**
     * Unlike the other fetches, it also sends the session id, so per-account data can come back
     * with the show.
     */
    override suspend fun getTvShow(tvShowId: Int, appendToResponse: AppendToResponse?): TvShow {
        return withContext(ioDispatcher) {
            val lang = AppSettings.language.value
            // first() takes the current session and stops collecting. When there is no session,
            // sessionId is null and the request still runs; this differs from the rating methods,
            // which fail in that case.
            val sessionId = sessionRepository.observeSession().first()?.sessionId
            val append = appendToResponse?.buildAppendValue()
            val response = service.api.getTvShow(
                tvShowId = tvShowId,
                language = lang,
                includeImageLanguage = "$lang,null",
                appendToResponse = append,
                sessionId = sessionId,
                includeVideoLanguage = lang
            )
            // Each nullable list uses ?.map, so a missing list in the response stays null instead
            // of becoming an empty list. The appended sections come back as null unless
            // appendToResponse asked for them and the response carried them.
            return@withContext TvShow(
                adult = response.adult,
                backdropPath = response.backdropPath,
                createdBy = response.createdBy?.map {
                    // Gender.fromId turns the numeric gender from the response into the Gender
                    // domain value.
                    TvShowCreator(
                        id = it.id,
                        creditId = it.creditId,
                        name = it.name,
                        gender = Gender.fromId(it.gender),
                        profilePath = it.profilePath
                    )
                },
                episodeRunTime = response.episodeRunTime,
                firstAirDate = response.firstAirDate,
                genres = response.genres?.map { Genre(it.id, it.name) },
                homepage = response.homepage,
                id = response.id,
                inProduction = response.inProduction,
                languages = response.languages,
                lastAirDate = response.lastAirDate,
                lastEpisodeToAir = response.lastEpisodeToAir?.toTvShowEpisode(),
                name = response.name,
                nextEpisodeToAir = response.nextEpisodeToAir?.toTvShowEpisode(),
                networks = response.networks?.map {
                    // A network is copied field for field, with no conversion of any value.
                    Network(
                        headquarters = it.headquarters,
                        homepage = it.homepage,
                        id = it.id,
                        logoPath = it.logoPath,
                        name = it.name,
                        originCountry = it.originCountry
                    )
                },
                numberOfEpisodes = response.numberOfEpisodes,
                numberOfSeasons = response.numberOfSeasons,
                originCountry = response.originCountry,
                originalLanguage = response.originalLanguage,
                originalName = response.originalName,
                overview = response.overview,
                popularity = response.popularity,
                posterPath = response.posterPath,
                productionCompanies = response.productionCompanies?.map { it.toCompany() },
                productionCountries = response.productionCountries?.map { Country(it.isoCode, it.name) },
                seasons = response.seasons?.map { it.toTvShowSeason() },
                spokenLanguages = response.spokenLanguages?.map { it.toLanguage() },
                status = response.status,
                tagline = response.tagline,
                type = response.type,
                voteAverage = response.voteAverage,
                voteCount = response.voteCount,
                translations = response.translations?.toTranslations(),
                externalIds = response.externalIds?.toExternalIds(),
                keywords = response.keywords?.toKeywords(),
                recommendations = response.recommendations?.toTvShowResponse(),
                similarTvShows = response.similarTvShows?.toTvShowResponse(),
                aggregateCredits = response.aggregateCredits?.toCredits(),
                reviews = response.reviews?.toReviews(),
                images = response.images?.toImages(),
                videos = response.videos?.toVideos(),
                accountStates = response.accountStates?.toAccountStates(),
                watchProviders = response.watchProviders?.toWatchProvidersResponse(),
                contentRatings = response.contentRatings?.let {
                    // The inner `it` shadows the outer one and refers to each rating entry. A null
                    // results list stays null while the id is still kept.
                    ContentRatings(
                        id = it.id,
                        results = it.results?.map {
                            ContentRating(
                                isoCountry = it.isoCountry,
                                rating = it.rating,
                                descriptors = it.descriptors
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Needs a session: if the session flow's current value is null, `session!!` throws
     * NullPointerException before any request is sent.
     */
    override suspend fun rateTvShow(tvShowId: Int, rating: Double): StatusResponse {
        return withContext(ioDispatcher) {
            val session = sessionRepository.observeSession().first()
            // The rating is wrapped as it is; this method does no range check or rounding.
            val body = TmdbRateRequest(rating)
            service.api.addRating(
                tvShowId = tvShowId,
                sessionId = session!!.sessionId,
                body = body
            ).toStatusResponse()
        }
    }

    /**
     * Removes the session user's rating for the show. Like rateTvShow, it throws
     * NullPointerException through `!!` when there is no session.
     */
    override suspend fun deleteRating(tvShowId: Int): StatusResponse {
        return withContext(ioDispatcher) {
            val session = sessionRepository.observeSession().first()
            service.api.deleteRating(
                tvShowId = tvShowId,
                sessionId = session!!.sessionId
            ).toStatusResponse()
        }
    }

    /**
     * Returns one season, localized to the current app language. It uses the same language and
     * image rules as getEpisode and sends no session id.
     */
    override suspend fun getSeason(
        tvShowId: Int,
        seasonNumber: Int,
        appendToResponse: AppendToResponse?
    ): TvShowSeason {
        return withContext(ioDispatcher) {
            val lang = AppSettings.language.value
            val append = appendToResponse?.buildAppendValue()
            // The response is converted with the same toTvShowSeason mapper that getTvShow applies
            // to each entry of its seasons list.
            service.api.getSeason(
                tvShowId = tvShowId,
                seasonNumber = seasonNumber,
                appendToResponse = append,
                language = lang,
                includeImageLanguage = "$lang,null",
                includeVideoLanguage = lang
            ).toTvShowSeason()
        }
    }
}

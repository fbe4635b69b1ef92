/*
 * Fetches, rates and un-rates TMDb movies on the IO dispatcher and maps the API responses into
 * domain models. Each call reads the current session once from SessionRepository, then calls the
 * Retrofit api held by MoviesService. getMovieWithAppendedResponse works with or without a
 * session, but rating and deleting a rating need one. The movie mapping copies plain fields
 * directly and converts each optional nested block with its own mapper. A block missing from the
 * response stays null rather than becoming empty.
 */
package com.galrovio.tmdb.data.movies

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
import com.galrovio.tmdb.models.data.common.toMovieResponse
import com.galrovio.tmdb.models.data.common.toReviews
import com.galrovio.tmdb.models.data.common.toStatusResponse
import com.galrovio.tmdb.models.data.common.toTranslations
import com.galrovio.tmdb.models.data.common.toVideos
import com.galrovio.tmdb.models.data.common.toWatchProvidersResponse
import com.galrovio.tmdb.models.data.movies.toDomainCollection
import com.galrovio.tmdb.models.domain.common.Country
import com.galrovio.tmdb.models.domain.common.Genre
import com.galrovio.tmdb.models.domain.common.ReleaseDateData
import com.galrovio.tmdb.models.domain.common.ReleaseDateType
import com.galrovio.tmdb.models.domain.common.ReleaseDates
import com.galrovio.tmdb.models.domain.common.ReleaseDatesResponse
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Implements MoviesRepository with no state of its own beyond the injected collaborators, so calls
 * don't depend on one another or on their order.
 */
class MoviesRepositoryImpl(
    private val service: MoviesService,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : MoviesRepository {

    /**
     * Removes the user's rating for movieId and maps the reply to a domain StatusResponse. It
     * needs a session: if the first session value is null, session!! throws NullPointerException.
     */
    override suspend fun deleteRating(movieId: Int): StatusResponse =
        withContext(ioDispatcher) {
            // first() suspends until the session flow emits, takes that one value and stops
            // collecting, so a later session change does not affect this call.
            val session = sessionRepository.observeSession().first()
            service.api.deleteRating(
                id = movieId,
                sessionId = session!!.sessionId
            ).toStatusResponse()
        }

    /**
     * Loads one movie, together with any extra blocks requested through appendToResponse, and maps
     * the whole response into Movie.
     */
    override suspend fun getMovieWithAppendedResponse(
        movieId: Int,
        appendToResponse: AppendToResponse?
    ): Movie = withContext(ioDispatcher) {
        // The language is read once here, so a settings change made during the request only
        // applies to later calls.
        val language = AppSettings.language.value
        val session = sessionRepository.observeSession().first()

        // The session id is optional here and is passed as null when there is no session. The
        // image language list adds the literal "null" after the user language, so "en" is sent as
        // "en,null".
        val response = service.api.getMovie(
            id = movieId,
            language = language,
            appendToResponse = appendToResponse?.buildAppendValue(),
            includeImageLanguage = "$language,null",
            includeVideoLanguage = language,
            sessionId = session?.sessionId
        )
        // Inside with(response), the unqualified names below refer to the network response's
        // fields, and each nullable list or block is mapped only when present.
        with(response) {
            Movie(
                adult = adult,
                backdropPath = backdropPath,
                belongsToCollection = belongsToCollection?.toDomainCollection(),
                budget = budget,
                genres = genres?.map { Genre(id = it.id, name = it.name) },
                homepage = homepage,
                id = id,
                imdbId = imdbId,
                originalLanguage = originalLanguage,
                originalTitle = originalTitle,
                overview = overview,
                popularity = popularity,
                posterPath = posterPath,
                productionCompanies = productionCompanies?.map { it.toCompany() },
                productionCountries = productionCountries?.map {
                    Country(isoCode = it.isoCode, name = it.name)
                },
                releaseDate = releaseDate,
                revenue = revenue,
                runtime = runtime,
                spokenLanguages = spokenLanguages?.map { it.toLanguage() },
                status = status,
                tagline = tagline,
                title = title,
                video = video,
                voteAverage = voteAverage,
                voteCount = voteCount,
                translations = translations?.toTranslations(),
                externalIds = externalIds?.toExternalIds(),
                keywords = keywords?.toKeywords(),
                recommendations = recommendations?.toMovieResponse(),
                similarMovies = similarMovies?.toMovieResponse(),
                credits = credits?.toCredits(),
                reviews = reviews?.toReviews(),
                images = images?.toImages(),
                videos = videos?.toVideos(),
                accountStates = accountStates?.toAccountStates(),
                watchProviders = watchProviders?.toWatchProvidersResponse(),
                releaseDates = releaseDates?.let {
                    // Release dates are mapped inline, country by country. Each raw type is
                    // matched against ReleaseDateType.entries by value, and a type with no
                    // matching entry becomes null instead of failing.
                    ReleaseDatesResponse(
                        id = it.id,
                        results = it.results?.map { countryDates ->
                            ReleaseDates(
                                isoCountry = countryDates.isoCountry,
                                releaseDates = countryDates.releaseDates?.map { data ->
                                    ReleaseDateData(
                                        certification = data.certification,
                                        isoLanguage = data.isoLanguage,
                                        note = data.note,
                                        releaseDate = data.releaseDate,
                                        type = ReleaseDateType.entries.firstOrNull { it.value == data.type }
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Wraps rating in TmdbRateRequest and posts it. Like deleteRating, it needs a session and
     * throws NullPointerException without one. The rating is passed on without any range check.
     */
    override suspend fun rateMovie(movieId: Int, rating: Double): StatusResponse =
        withContext(ioDispatcher) {
            val session = sessionRepository.observeSession().first()
            val request = TmdbRateRequest(value = rating)
            service.api.rateMovie(
                id = movieId,
                sessionId = session!!.sessionId,
                rateRequest = request
            ).toStatusResponse()
        }
}

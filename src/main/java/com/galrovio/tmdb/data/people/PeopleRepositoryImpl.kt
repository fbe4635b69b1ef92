/*
 * Fetches a person through PeopleService, turns the network model into the domain Person, and
 * builds paging sources for popular people. Both methods read the app language from AppSettings at
 * call time, so each request follows whatever language is set at that moment. getPerson switches
 * to the injected dispatcher, makes the HTTP call, then copies the fields across. Nested image,
 * credit, external-id and translation sections are converted only when the response carries them.
 */
package com.galrovio.tmdb.data.people

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.data.people.paging.PopularPeoplePagingSource
import com.galrovio.tmdb.models.data.common.toExternalIds
import com.galrovio.tmdb.models.data.common.toImage
import com.galrovio.tmdb.models.data.common.toTranslations
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCredits
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCredits
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.models.domain.people.person.Profiles
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher is injected, so whoever builds the repository chooses where the network call and
 * the mapping run.
 */
class PeopleRepositoryImpl(
    private val service: PeopleService,
    private val ioDispatcher: CoroutineDispatcher
) : PeopleRepository {

    /**
     * The network call and the whole mapping run inside withContext, so the caller suspends and
     * resumes with the finished Person. Any exception thrown by the api call, such as an HTTP
     * error or a parse failure, reaches the caller unchanged.
     */
    override suspend fun getPerson(
        personId: Int,
        appendToResponse: AppendToResponse?
    ): Person = withContext(ioDispatcher) {
        // Read once into a local, so the language query and the image-language filter below use
        // the same value even if the setting changes during the request.
        val language = AppSettings.language.value
        // A null appendToResponse leaves this null, and Retrofit then omits the append_to_response
        // parameter, so no extra sections are requested.
        val appendToResponseValue = appendToResponse?.buildAppendValue()
        // Images in the app language plus images without a language
        val includeImageLanguage = "$language,null"
        // The arguments are positional and must follow PeopleApi.getPerson's order: id, language,
        // append value, image language. Swapping the two nullable strings would still compile but
        // send each under the wrong query name. With language "de-DE", the image filter sent is
        // "de-DE,null".
        val result = service.api.getPerson(
            personId, language, appendToResponseValue, includeImageLanguage
        )

        // Most fields copy straight through, but gender is converted by Gender.fromId. Each nested
        // section goes through ?.let, so a section missing from the response stays null rather
        // than becoming an empty object.
        Person(
            adult = result.adult,
            alsoKnownAs = result.alsoKnownAs,
            biography = result.biography,
            birthday = result.birthday,
            deathday = result.deathday,
            gender = Gender.fromId(result.gender),
            homepage = result.homepage,
            id = result.id,
            imdbId = result.imdbId,
            knownForDepartment = result.knownForDepartment,
            name = result.name,
            placeOfBirth = result.placeOfBirth,
            popularity = result.popularity,
            profilePath = result.profilePath,
            profiles = result.profiles?.let {
                // A null inner list stays null and an empty one stays empty. Each image goes
                // through toImage, and the order is kept.
                Profiles(
                    profiles = it.profiles?.map { tmdbImage -> tmdbImage.toImage() }
                )
            },
            movieCredits = result.movieCredits?.let {
                // Cast and crew are mapped independently and keep the API's order, and either list
                // can be null while the other is present. Cast entries add character and order,
                // and crew entries add department and job. The remaining fields are copied
                // identically in both blocks, so a new shared field has to be added to both.
                PersonMovieCredits(
                    cast = it.cast?.map{ tmdbMovieCast ->
                        PersonMovieCast(
                            character = tmdbMovieCast.character,
                            order = tmdbMovieCast.order,
                            adult = tmdbMovieCast.adult,
                            backdropPath = tmdbMovieCast.backdropPath,
                            creditId = tmdbMovieCast.creditId,
                            genreIds = tmdbMovieCast.genreIds,
                            id = tmdbMovieCast.id,
                            originalLanguage = tmdbMovieCast.originalLanguage,
                            originalTitle = tmdbMovieCast.originalTitle,
                            overview = tmdbMovieCast.overview,
                            posterPath = tmdbMovieCast.posterPath,
                            popularity = tmdbMovieCast.popularity,
                            releaseDate = tmdbMovieCast.releaseDate,
                            title = tmdbMovieCast.title,
                            video = tmdbMovieCast.video,
                            voteAverage = tmdbMovieCast.voteAverage,
                            voteCount = tmdbMovieCast.voteCount
                        )
                    },
                    crew = it.crew?.map { tmdbMovieCrew ->
                        PersonMovieCrew(
                            department = tmdbMovieCrew.department,
                            job = tmdbMovieCrew.job,
                            adult = tmdbMovieCrew.adult,
                            backdropPath = tmdbMovieCrew.backdropPath,
                            creditId = tmdbMovieCrew.creditId,
                            genreIds = tmdbMovieCrew.genreIds,
                            id = tmdbMovieCrew.id,
                            originalLanguage = tmdbMovieCrew.originalLanguage,
                            originalTitle = tmdbMovieCrew.originalTitle,
                            overview = tmdbMovieCrew.overview,
                            posterPath = tmdbMovieCrew.posterPath,
                            popularity = tmdbMovieCrew.popularity,
                            releaseDate = tmdbMovieCrew.releaseDate,
                            title = tmdbMovieCrew.title,
                            video = tmdbMovieCrew.video,
                            voteAverage = tmdbMovieCrew.voteAverage,
                            voteCount = tmdbMovieCrew.voteCount
                        )
                    }
                )
            },
            tvCredits = result.tvCredits?.let {
                // TV credits follow the same null-preserving pattern. The entries use name,
                // originalName, firstAirDate, originCountry and episodeCount in place of the movie
                // title and release-date fields.
                PersonTvShowCredits(
                    cast = it.cast?.map { tmdbTvSeriesCast ->
                        PersonTvShowCast(
                            character = tmdbTvSeriesCast.character,
                            backdropPath = tmdbTvSeriesCast.backdropPath,
                            creditId = tmdbTvSeriesCast.creditId,
                            episodeCount = tmdbTvSeriesCast.episodeCount,
                            firstAirDate = tmdbTvSeriesCast.firstAirDate,
                            genreIds = tmdbTvSeriesCast.genreIds,
                            id = tmdbTvSeriesCast.id,
                            name = tmdbTvSeriesCast.name,
                            originCountry = tmdbTvSeriesCast.originCountry,
                            originalLanguage = tmdbTvSeriesCast.originalLanguage,
                            originalName = tmdbTvSeriesCast.originalName,
                            overview = tmdbTvSeriesCast.overview,
                            posterPath = tmdbTvSeriesCast.posterPath,
                            popularity = tmdbTvSeriesCast.popularity,
                            voteAverage = tmdbTvSeriesCast.voteAverage,
                            voteCount = tmdbTvSeriesCast.voteCount
                        )
                    },
                    crew = it.crew?.map { tmdbTvSeriesCrew ->
                        PersonTvShowCrew(
                            department = tmdbTvSeriesCrew.department,
                            job = tmdbTvSeriesCrew.job,
                            creditId = tmdbTvSeriesCrew.creditId,
                            episodeCount = tmdbTvSeriesCrew.episodeCount,
                            firstAirDate = tmdbTvSeriesCrew.firstAirDate,
                            genreIds = tmdbTvSeriesCrew.genreIds,
                            id = tmdbTvSeriesCrew.id,
                            name = tmdbTvSeriesCrew.name,
                            originCountry = tmdbTvSeriesCrew.originCountry,
                            originalLanguage = tmdbTvSeriesCrew.originalLanguage,
                            originalName = tmdbTvSeriesCrew.originalName,
                            overview = tmdbTvSeriesCrew.overview,
                            posterPath = tmdbTvSeriesCrew.posterPath,
                            popularity = tmdbTvSeriesCrew.popularity,
                            voteAverage = tmdbTvSeriesCrew.voteAverage,
                            voteCount = tmdbTvSeriesCrew.voteCount
                        )
                    }
                )
            },
            externalIds = result.externalIds?.toExternalIds(),
            translations = result.translations?.toTranslations()
        )
    }

    /**
     * Each call builds a fresh source with the language read at that moment, so a later language
     * change only reaches sources created after it.
     */
    override fun getPopularPagingSource(): PopularPeoplePagingSource {
        return PopularPeoplePagingSource(service, AppSettings.language.value)
    }
}

/*
 * Implements the lookup on the IO dispatcher. It reads the app's current language, calls the API
 * through the service, and maps each of the five result lists from data models to domain models. A
 * list that is absent from the response stays null rather than becoming empty, so callers must
 * handle null and empty separately.
 */
package com.galrovio.tmdb.data.find

import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.data.people.toPeopleListResult
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.data.tv_shows.show.toTvShowEpisode
import com.galrovio.tmdb.models.data.tv_shows.show.toTvShowSeason
import com.galrovio.tmdb.models.domain.find.FindByIdResponse
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FindByIdRepositoryImpl(
    private val service: FindByIdService,
    private val ioDispatcher: CoroutineDispatcher
) : FindByIdRepository {

    override suspend fun findById(
        externalId: String,
        externalSource: String
    ): FindByIdResponse = withContext(ioDispatcher) {
        // The language is read once per call, so a change in settings affects only later lookups.
        val language = AppSettings.language.value
        val response = service.api.findById(externalId, externalSource, language)
        // The safe call keeps a missing list as null, while an empty list maps to an empty list.
        val movieResults = response.movieResults?.map { tmdbMovie ->
            tmdbMovie.toMovieListResult()
        }
        val personResults = response.personResults?.map { tmdbPerson ->
            tmdbPerson.toPeopleListResult()
        }
        val tvShowResults = response.tvShowResults?.map { tmdbTvShow ->
            tmdbTvShow.toTvShowListResult()
        }
        val tvEpisodeResults = response.tvEpisodeResults?.map { tmdbTvEpisode ->
            tmdbTvEpisode.toTvShowEpisode()
        }
        val tvSeasonResults = response.tvSeasonResults?.map { tmdbTvSeason ->
            tmdbTvSeason.toTvShowSeason()
        }

        // Each result group is carried over unchanged in position, with no merging or filtering
        // between media types.
        FindByIdResponse(
            movieResults = movieResults,
            personResults = personResults,
            tvShowResults = tvShowResults,
            tvEpisodeResults = tvEpisodeResults,
            tvSeasonResults = tvSeasonResults
        )
    }
}

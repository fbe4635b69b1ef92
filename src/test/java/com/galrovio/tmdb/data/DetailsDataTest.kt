/*
 * Fetches details through the movies, TV shows and people repositories from the StubTmdb server
 * and checks that each block requested through AppendToResponse arrives parsed into its own field.
 * A block that was not requested stays null. The movies and TV shows repositories also take the
 * stub's session repository; the people repository takes only its service and dispatcher. Each
 * call is a single request whose append_to_response value comes from the flags set in the apply
 * block.
 */
package com.galrovio.tmdb.data

import com.galrovio.tmdb.data.movies.MoviesRepositoryImpl
import com.galrovio.tmdb.data.movies.MoviesService
import com.galrovio.tmdb.data.people.PeopleRepositoryImpl
import com.galrovio.tmdb.data.people.PeopleService
import com.galrovio.tmdb.data.tv_shows.TvShowsRepositoryImpl
import com.galrovio.tmdb.data.tv_shows.TvShowsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

/** Details of movies, shows, seasons, episodes and people with append_to_response, through the repositories. */
class DetailsDataTest {
    @get:Rule
    val stub = StubTmdb()

    @Test
    fun movieDetailsCarryTheAppendedBlocks() = runBlocking {
        // stub.sessions is created lazily from the same client and a DataStore in the test's temp
        // folder.
        val movies = MoviesRepositoryImpl(MoviesService(stub.client), stub.sessions, Dispatchers.IO)
        val movie = movies.getMovieWithAppendedResponse(1001, AppendToResponse().apply {
            externalIds = true; watchProviders = true; credits = true; releaseDates = true; keywords = true
        })
        assertEquals("Ember Rising", movie.title)
        assertEquals("tt7101001", movie.externalIds?.imdbId)
        assertEquals("Mara Ellison", movie.credits?.cast?.first()?.name)
        assertEquals(listOf("dragon", "based on novel"), movie.keywords?.keywords?.map { it.name })
        // The release dates are grouped by country, so the US entry is picked first and then its
        // first dated certification.
        assertEquals("PG-13", movie.releaseDates?.results?.first { it.isoCountry == "US" }?.releaseDates?.first()?.certification)
        // The providers map is keyed by country code; the !! fails the test if the block is
        // missing.
        val providers = movie.watchProviders?.results?.watchProviders!!
        assertEquals(setOf("US", "DE"), providers.keys)
        assertEquals(listOf("RentBox", "PixelShop"), providers["US"]?.buy?.map { it.providerName })
        // Videos were not requested, so that block is absent.
        assertNull(movie.videos)
    }

    @Test
    fun showSeasonEpisodeAndPersonCarryTheirAppendedBlocks() = runBlocking {
        val shows = TvShowsRepositoryImpl(TvShowsService(stub.client), stub.sessions, Dispatchers.IO)
        val show = shows.getTvShow(2001, AppendToResponse().apply {
            aggregateCredits = true; contentRatings = true; externalIds = true; watchProviders = true
        })
        assertEquals("Harbor Lights", show.name)
        // Aggregate credits list several roles per cast member, so the character is read from the
        // member's first role.
        assertEquals("Helen Marsh", show.aggregateCredits?.cast?.first()?.roles?.first()?.character)
        assertEquals("TV-14", show.contentRatings?.results?.first { it.isoCountry == "US" }?.rating)
        assertEquals("702001", show.externalIds?.tvdbId)
        assertEquals("AdStream", show.watchProviders?.results?.watchProviders?.get("GB")?.ads?.first()?.providerName)

        // The arguments are the show id and the season number; the season has its own external
        // ids.
        val season = shows.getSeason(2001, 1, AppendToResponse().apply { externalIds = true })
        assertEquals("Pilot Light", season.episodes?.first()?.name)
        assertEquals("702001100", season.externalIds?.tvdbId)
        // An episode is addressed by show id, season number and episode number, and its credits
        // carry guest stars.
        val episode = shows.getEpisode(2001, 1, 1, AppendToResponse().apply { credits = true })
        assertEquals("Victor Hale", episode.credits?.guestStars?.first()?.name)

        val person = PeopleRepositoryImpl(PeopleService(stub.client), Dispatchers.IO)
            .getPerson(3001, AppendToResponse().apply { movieCredits = true; tvCredits = true })
        assertEquals("Mara Ellison", person.name)
        // The ids are compared in order, so the stub's ordering of the cast credits is part of the
        // check.
        assertEquals(listOf(1001, 1002, 1009), person.movieCredits?.cast?.map { it.id })
    }
}

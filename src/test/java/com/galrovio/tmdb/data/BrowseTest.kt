/*
 * Runs the discover, search, trending, find and configuration repositories against a stub TMDB
 * server that the StubTmdb rule starts for each test, with pages of four items. Each test builds a
 * repository from its service over the stub's OkHttpClient and Dispatchers.IO, and blocks on it
 * with runBlocking. Paging sources are drained with pages(), which sends a refresh and then
 * appends until the next key is null. One-shot calls are checked on the parsed result.
 */
package com.galrovio.tmdb.data

import com.galrovio.tmdb.data.configuration.ConfigurationRepositoryImpl
import com.galrovio.tmdb.data.configuration.ConfigurationService
import com.galrovio.tmdb.data.discover.DiscoverRepositoryImpl
import com.galrovio.tmdb.data.discover.DiscoverService
import com.galrovio.tmdb.data.find.FindByIdRepositoryImpl
import com.galrovio.tmdb.data.find.FindByIdService
import com.galrovio.tmdb.data.search.SearchRepositoryImpl
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.data.trending.TrendingRepositoryImpl
import com.galrovio.tmdb.data.trending.TrendingService
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.trending.TrendingMediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/** Discover, search, trending, find and configuration, through the repositories and paging sources. */
class BrowseTest {
    /**
     * JUnit calls the rule around each test: it starts the stub and points the tmdb.* system
     * properties at it before the test, then restores them, stops the stub and deletes the temp
     * folder after.
     */
    @get:Rule
    val stub = StubTmdb()

    @Test
    fun discoverPagesToTheLastPageInTheChosenSortAndFindsFreeShows() = runBlocking {
        val discover = DiscoverRepositoryImpl(DiscoverService(stub.client), Dispatchers.IO)
        // pages() loads page 1 as a refresh, then appends with each returned nextKey, and stops at
        // a null key or at 20 pages.
        val pages = discover.moviesPagingSource(sortByOption = SortOption.VOTE_AVERAGE, sortByOrder = SortOrder.ASC).pages()
        // Three full pages of four mean that the stub holds 12 matching movies and that the source
        // gives a null next key after page 3.
        assertEquals(listOf(4, 4, 4), pages.map { it.size })
        // The !! fails the test if any movie comes back without a vote average.
        val votes = pages.flatten().map { it.voteAverage!! }
        // Comparing the flattened list with its sorted copy checks that the ascending order holds
        // across page boundaries as well as within each page.
        assertEquals(votes.sorted(), votes)
        // free or with ads (free|ads), first page only
        assertEquals(
            listOf("Harbor Lights", "Kitchen Republic", "The Long Table", "The Nordlicht File"),
            discover.fetchFreeTvShows().map { it.name }
        )
    }

    @Test
    fun searchPagesToTheLastPage() = runBlocking {
        // The query is sent as given, and the source's pages are drained in the same way as in the
        // discover test.
        val pages = SearchRepositoryImpl(SearchService(stub.client), Dispatchers.IO).moviesPagingSource("er").pages()
        // A short last page of three is the last one loaded, because its next key is null.
        assertEquals(
            listOf(
                listOf("Paper Lanterns", "Ember Rising", "Ember Reborn", "Ember Falling"),
                listOf("The Glass Orbit", "Quiet Harbour", "Field Notes on Winter")
            ),
            pages.map { page -> page.map { it.title } }
        )
    }

    @Test
    fun trendingMixesMoviesAndShows() = runBlocking {
        val trending = TrendingRepositoryImpl(TrendingService(stub.client), Dispatchers.IO)
            .getTrendingMedia(TrendingMediaType.ALL, TimeWindow.WEEK)
        // label gives a movie's title and a show's name, so a single list checks both kinds in the
        // order the stub returns them.
        assertEquals(listOf("Paper Lanterns", "Ember Rising", "The Last Signal", "Signal & Noise"), trending.results?.map { it.label })
        // The results hold one page of four, while totalResults counts all 18 items across every
        // page.
        assertEquals(18, trending.totalResults)
    }

    @Test
    fun findByExternalIds() = runBlocking {
        val find = FindByIdRepositoryImpl(FindByIdService(stub.client), Dispatchers.IO)
        // The second argument names the external id source, so the same lookup call finds a movie
        // by its IMDb id.
        assertEquals(listOf("Ember Rising"), find.findById("tt7101001", "imdb_id").movieResults?.map { it.title })
        val byTvdb = find.findById("702001", "tvdb_id")
        assertEquals(listOf("Harbor Lights"), byTvdb.tvShowResults?.map { it.name })
        // A lookup that matches only a show still gives an empty movie list, not null.
        assertEquals(emptyList<Any>(), byTvdb.movieResults)
    }

    @Test
    fun configurationListsCountriesAndLanguages() = runBlocking {
        val configuration = ConfigurationRepositoryImpl(ConfigurationService(stub.client), Dispatchers.IO)
        val countries = configuration.getCountries()
        // Fourteen countries are expected from the stub's configuration.
        assertEquals(14, countries.size)
        // Equality compares the whole entry, so all three fields of the first country must match.
        assertEquals(ConfigurationCountry("US", "United States of America", "United States"), countries.first())
        // Only the first two language codes are checked, which fixes the order in which the stub
        // lists them.
        assertEquals(listOf("en", "de"), configuration.getLanguages().take(2).map { it.isoCode })
    }
}

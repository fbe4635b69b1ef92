/*
 * Checks model rules with JUnit: mixed-media JSON read through Gson with the custom media-result
 * deserializer, narrowed by convert(), and the exact query strings the sort and monetization
 * helpers return, empty and null cases included.
 */
package com.galrovio.tmdb.models

import com.galrovio.tmdb.data.deserializer.TmdbMediaResultDeserializer
import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.data.common.convert
import com.galrovio.tmdb.models.data.people.TmdbPeopleListResult
import com.galrovio.tmdb.models.domain.discover.MonetizationTypes
import com.galrovio.tmdb.models.domain.discover.Operator
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.models.presentation.sort.toSortQuery
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the models the lists and queries rest on. */
class ModelRulesTest {
    @Test
    fun mixedResultsBecomeMoviesOrShowsByMediaType() {
        val gson = GsonBuilder().registerTypeAdapter(TmdbMediaResult::class.java, TmdbMediaResultDeserializer()).create()
        val json = """[{"media_type":"tv","id":2,"name":"Show"},{"media_type":"movie","id":1,"title":"Film"},
            {"media_type":"person","id":3,"name":"Someone"},{"media_type":"collection","id":4},{"id":5,"title":"None"}]"""
        // The TypeToken keeps the element type at runtime; with a raw List, Gson would build plain
        // maps and skip the adapter.
        val items: List<TmdbMediaResult?> = gson.fromJson(json, object : TypeToken<List<TmdbMediaResult?>>() {}.type)
        assertTrue(items[2] is TmdbPeopleListResult)
        // A collection item and an item without media_type both parse to null rather than failing.
        assertEquals(listOf(null, null), items.drop(3))
        // Five items leave two: the person and both nulls are dropped, and the show stays ahead of
        // the movie.
        val results = items.convert()
        assertEquals(2, results.size)
        assertEquals("Show", (results[0] as TvShowListResult).name)
        assertEquals("Film", (results[1] as MovieListResult).title)
    }

    @Test
    fun sortAndMonetizationQueryStrings() {
        assertEquals("vote_average.asc", toSortQuery(SortOption.VOTE_AVERAGE, SortOrder.ASC))
        assertEquals("primary_release_date.desc", toSortQuery(ListsSortOption.RELEASE_DATE, SortOrder.DESC))
        // A missing option or order gives null, never half a query.
        assertNull(toSortQuery(SortOption.POPULARITY, null))
        assertNull(toSortQuery(null as ListsSortOption?, SortOrder.ASC))

        // Defaults select only free and ads, joined by a pipe for OR; AND joins with commas, and
        // no selection gives an empty string.
        assertEquals("free|ads", MonetizationTypes().toQueryString())
        assertEquals("flatrate,free,ads,rent,buy", MonetizationTypes(MonetizationTypes.ALL, Operator.AND).toQueryString())
        assertEquals("", MonetizationTypes(false, false, false, false, false, Operator.OR).toQueryString())
    }
}

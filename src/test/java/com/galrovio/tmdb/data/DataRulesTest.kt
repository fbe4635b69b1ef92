/*
 * Checks two pure data-layer rules without any server. AppendToResponse.buildAppendValue joins the
 * TMDB block names of the flags that are set. getNextPageKey gives the next page of a
 * TmdbResponse, or null when there is none.
 */
package com.galrovio.tmdb.data

import com.galrovio.tmdb.models.data.common.TmdbResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The append_to_response value and the next-page key the data layer builds its requests with. */
class DataRulesTest {
    @Test
    fun appendToResponseGivesTmdbNamesOfTheChosenBlocks() {
        assertEquals("", AppendToResponse().buildAppendValue())
        // With all 16 flags set, the expected string fixes both the TMDB name of each block and
        // the order they are joined in, with commas and no spaces.
        assertEquals(
            "external_ids,images,videos,credits,aggregate_credits,movie_credits,tv_credits,translations,keywords," +
                "recommendations,similar,reviews,watch/providers,release_dates,content_ratings,account_states",
            AppendToResponse().apply {
                externalIds = true; images = true; videos = true; credits = true; aggregateCredits = true
                movieCredits = true; tvCredits = true; translations = true; keywords = true; recommendations = true
                similar = true; reviews = true; watchProviders = true; releaseDates = true; contentRatings = true
                accountStates = true
            }.buildAppendValue()
        )
    }

    @Test
    fun nextPageKeyEndsAtTheLastPage() {
        val threePages = TmdbResponse<Any>(page = 2, totalPages = 3)
        // Page 2 of 3 gives 3 as the next key.
        assertEquals(3, threePages.getNextPageKey(2))
        // On the last page the key is null, which ends paging.
        assertNull(threePages.getNextPageKey(3))
        // A response with no page counts also gives null, here through the top-level form of the
        // function.
        assertNull(getNextPageKey(TmdbResponse<Any>(), 1))
    }
}

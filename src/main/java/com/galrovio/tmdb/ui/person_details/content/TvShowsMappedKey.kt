/*
 * Returns a key for an index by handing items[index] to TvShowsNoKey; an out-of-range index
 * throws.
 */
package com.galrovio.tmdb.ui.person_details.content

internal class TvShowsMappedKey(private val items: List<Any?>): (Int) -> Any? {

    private val mapper = TvShowsNoKey

    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}

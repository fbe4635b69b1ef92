/*
 * Key mapper that ignores its argument and always returns null.
 */
package com.galrovio.tmdb.ui.person_details.content

internal object TvShowsNoKey : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }
}

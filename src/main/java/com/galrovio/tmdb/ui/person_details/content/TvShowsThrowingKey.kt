/*
 * Index-to-key function whose every call throws NullPointerException, whatever the index.
 */
package com.galrovio.tmdb.ui.person_details.content

internal object TvShowsThrowingKey: (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        throw NullPointerException()
    }
}

/*
 * Content-type lambda for list items whose every call throws NullPointerException.
 */
package com.galrovio.tmdb.ui.person_details.content

internal class DefaultItemContentType : Function1<Int, Nothing> {

    override fun invoke(index: Int): Nothing {
        throw NullPointerException()
    }

}

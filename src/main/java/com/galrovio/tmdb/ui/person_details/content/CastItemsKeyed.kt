/*
 * Looks up the cast credit at a numeric index and passes it to CastItemsKeyNull, so the result is
 * always null.
 */
package com.galrovio.tmdb.ui.person_details.content

import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast

private class CastItemsKeyed(
    private val items: List<PersonMovieCast>,
) : (Any?) -> Any? {
    private val keySelector: (Any?) -> Any? = CastItemsKeyNull

    override fun invoke(index: Any?): Any? {
        return keySelector(items[(index as Number).toInt()])
    }
}

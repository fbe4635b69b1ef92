/*
 * Holds one movie cast credit and, when invoked, passes its id, converted by intOrMinusOne, to
 * onClick.
 */
package com.galrovio.tmdb.ui.person_details.content

import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.ui.utils.intOrMinusOne

internal class CastClickAction(
    private val onClick: (Int) -> Unit,
    private val movie: PersonMovieCast
) : () -> Unit {
    override fun invoke() {
        onClick(movie.id.intOrMinusOne())
    }
}

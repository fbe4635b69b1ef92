/*
 * Holds one crew credit and, when invoked, passes its id, converted by intOrMinusOne, to onClick.
 */
package com.galrovio.tmdb.ui.person_details.content

import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.ui.utils.intOrMinusOne

internal class CrewClickAction(
    private val onClick: (Int) -> Unit,
    private val crew: PersonMovieCrew
) : () -> Unit {
    override fun invoke() {
        onClick(crew.id.intOrMinusOne())
    }
}

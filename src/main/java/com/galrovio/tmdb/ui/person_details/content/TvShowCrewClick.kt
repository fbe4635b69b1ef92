/*
 * Click handler bound to one TV crew credit that passes the credit's id, converted by
 * intOrMinusOne, to onShowClick.
 */
package com.galrovio.tmdb.ui.person_details.content

import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew
import com.galrovio.tmdb.ui.utils.intOrMinusOne

internal class TvShowCrewClick(
    private val onShowClick: (Int) -> Unit,
    private val tvShowCrew: PersonTvShowCrew
) : () -> Unit {

    override fun invoke() {
        onShowClick(tvShowCrew.id.intOrMinusOne())
    }

}

/*
 * Click handler bound to one TV cast credit that passes the credit's id, converted by
 * intOrMinusOne, to onShowClick.
 */
package com.galrovio.tmdb.ui.person_details.content

import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.ui.utils.intOrMinusOne

internal class TvShowCastClick(
    private val onShowClick: (Int) -> Unit,
    private val tvShowCast: PersonTvShowCast
) : () -> Unit {

    override fun invoke() {
        onShowClick(tvShowCast.id.intOrMinusOne())
    }

}

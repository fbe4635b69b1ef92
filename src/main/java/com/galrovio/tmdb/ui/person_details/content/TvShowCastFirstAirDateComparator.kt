package com.galrovio.tmdb.ui.person_details.content

import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast

// Orders shows by first air date, latest first.
internal class TvShowCastFirstAirDateComparator : Comparator<PersonTvShowCast> {

    /**
     * Arguments are swapped in compareValues, which reverses the order. A null date counts as
     * smallest, so shows without a date sort last.
     */
    override fun compare(
        a: PersonTvShowCast,
        b: PersonTvShowCast
    ): Int = compareValues(b.firstAirDate, a.firstAirDate)

}

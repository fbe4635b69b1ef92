/*
 * Orders cast credits by release date, newest first, by comparing the second date to the first,
 * and any null dates sort last.
 */
package com.galrovio.tmdb.ui.person_details.content

import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast

private class ReleaseDateComparator : Comparator<PersonMovieCast> {
    override fun compare(movie1: PersonMovieCast, movie2: PersonMovieCast): Int =
        compareValues(movie2.releaseDate, movie1.releaseDate)
}

/*
 * A person's movie cast and crew credits; either list may be null.
 */
package com.galrovio.tmdb.models.domain.people.credits.movie

import androidx.compose.runtime.Immutable

@Immutable
data class PersonMovieCredits(
    val cast: List<PersonMovieCast>? = null,
    val crew: List<PersonMovieCrew>? = null,
)

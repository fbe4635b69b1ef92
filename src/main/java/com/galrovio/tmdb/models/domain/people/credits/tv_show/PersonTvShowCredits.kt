/*
 * A person's TV cast and crew credits; either list may be null.
 */
package com.galrovio.tmdb.models.domain.people.credits.tv_show

import androidx.compose.runtime.Immutable

@Immutable
data class PersonTvShowCredits(
    val cast: List<PersonTvShowCast>? = null,
    val crew: List<PersonTvShowCrew>? = null,
)

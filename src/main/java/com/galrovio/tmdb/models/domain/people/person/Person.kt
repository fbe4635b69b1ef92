package com.galrovio.tmdb.models.domain.people.person

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.common.Translations
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCredits
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCredits

/**
 * Person details; profiles, credits, external ids and translations are filled only when appended.
 */
@Immutable
data class Person(
    val adult: Boolean? = null,
    val alsoKnownAs: List<String>? = null,
    val biography: String? = null,
    val birthday: String? = null,
    val deathday: String? = null,
    val gender: Gender? = null,
    val homepage: String? = null,
    val id: Int? = null,
    val imdbId: String? = null,
    val knownForDepartment: String? = null,
    val name: String? = null,
    val placeOfBirth: String? = null,
    val popularity: Double? = null,
    val profilePath: String? = null,
    val profiles: Profiles? = null,
    val movieCredits: PersonMovieCredits? = null,
    val tvCredits: PersonTvShowCredits? = null,
    val externalIds: ExternalIds? = null,
    val translations: Translations? = null,
)

package com.galrovio.tmdb.models.domain.people

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.common.MediaResult

/**
 * A person as list endpoints give it; knownFor holds MovieListResult and TvShowListResult items.
 */
@Immutable
data class PeopleListResult(
    val adult: Boolean? = null,
    val gender: Gender? = null,
    val id: Int? = null,
    val knownFor: List<Any>? = null,
    val knownForDepartment: String? = null,
    val mediaType: String? = null,
    val name: String? = null,
    val originalName: String? = null,
    val popularity: Double? = null,
    val profilePath: String? = null,
) : MediaResult

/*
 * Holds one creator of a TV show: id, credit id, name, gender and profile image path.
 */
package com.galrovio.tmdb.models.domain.tv_shows.show

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.Gender

@Immutable
data class TvShowCreator(
    val id: Int?,
    val creditId: String?,
    val name: String?,
    val gender: Gender?,
    val profilePath: String?,
)

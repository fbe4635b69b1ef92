package com.galrovio.tmdb.models.domain.people.person

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.common.Image

/**
 * A person's profile images.
 */
@Immutable
data class Profiles(
    val profiles: List<Image>? = null,
)

/*
 * Groups image lists by kind: backdrops, logos, posters and stills, each list nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Images(
    val backdrops: List<Image>?,
    val logos: List<Image>?,
    val posters: List<Image>?,
    val stills: List<Image>?,
)

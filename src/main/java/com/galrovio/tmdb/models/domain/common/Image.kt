/*
 * Describes one image file by its path, pixel width and height, aspect ratio, language and vote
 * figures, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Image(
    val aspectRatio: Double?,
    val height: Int?,
    val isoLanguage: String?,
    val filePath: String?,
    val voteAverage: Double?,
    val voteCount: Int?,
    val width: Int?,
)

/*
 * Names the media item whose videos and images the screen loads, and is Serializable so it can
 * travel with Java serialization.
 */
package com.galrovio.tmdb.ui.media_content

import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.models.presentation.media.MediaType

import java.io.Serializable

/**
 * seasonNumber must be set for seasons and episodes, and episodeNumber for episodes; when either
 * is missing, loading ends in Error.
 */
data class MediaContentScreenParams(
    val id: Int,
    val mediaType: MediaType,
    val mediaContentType: MediaContentType,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
) : Serializable

/*
 * Bundles what the images screen is opened with: the media item, its source and a starting
 * position.
 */
package com.galrovio.tmdb.ui.image

import com.galrovio.tmdb.models.presentation.media.MediaContentType
import java.io.Serializable

/**
 * Season and episode numbers default to null when not given.
 */
data class ImagesScreenParams(
    val startPosition: Int,
    val mediaContentType: MediaContentType,
    val source: Source,
    val id: Int,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null
) :
    Serializable

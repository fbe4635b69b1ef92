/*
 * Identifies what the cast-and-crew screen loads; the season and episode numbers are optional and
 * default to null.
 */
package com.galrovio.tmdb.ui.cast_and_crew

import com.galrovio.tmdb.models.presentation.media.MediaType
import java.io.Serializable

data class CastAndCrewScreenParams(
    val id: Int,
    val mediaType: MediaType,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null
):Serializable

/*
 * Returns a new AppendToResponse with credits, images, videos, translations and external IDs all
 * switched on.
 */
package com.galrovio.tmdb.ui.season_details

import com.galrovio.tmdb.data.AppendToResponse

fun createAppendToResponse() = AppendToResponse().apply {
    credits = true
    images = true
    videos = true
    translations = true
    externalIds = true
}

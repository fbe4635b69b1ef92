/*
 * Builds a new AppendToResponse that requests five extra sections along with episode details.
 */
package com.galrovio.tmdb.ui.episode_details

import com.galrovio.tmdb.data.AppendToResponse

fun createEpisodeDetailsAppendToResponse() = AppendToResponse().apply {
    images = true
    videos = true
    credits = true
    translations = true
    externalIds = true
}

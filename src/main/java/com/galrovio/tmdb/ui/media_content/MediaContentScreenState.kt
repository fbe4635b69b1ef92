/*
 * Models the screen's load lifecycle: Idle before init, Loading while fetching, then Success or
 * Error.
 */
package com.galrovio.tmdb.ui.media_content

import com.galrovio.tmdb.models.domain.common.Image
import com.galrovio.tmdb.models.domain.common.Video

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

sealed class MediaContentScreenState {
    data object Idle : MediaContentScreenState()
    data object Loading : MediaContentScreenState()
    /**
     * Only videos is required; the gallery lists default to empty, and title stays null for
     * seasons and episodes.
     */
    data class Success(
        val title: String? = null,
        val videos: PersistentList<Video>,
        val posters: PersistentList<Image> = persistentListOf(),
        val backdrops: PersistentList<Image> = persistentListOf(),
        val stills: PersistentList<Image> = persistentListOf(),
    ) : MediaContentScreenState()

    data object Error : MediaContentScreenState()
}

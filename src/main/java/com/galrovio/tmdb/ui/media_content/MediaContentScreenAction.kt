/*
 * Declares the screen's actions; its one action, Init, carries the MediaContentScreenParams.
 */
package com.galrovio.tmdb.ui.media_content

sealed class MediaContentScreenAction {
    data class Init(
        val params: MediaContentScreenParams
    ) : MediaContentScreenAction()
}

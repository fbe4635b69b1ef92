package com.galrovio.tmdb.models.presentation.media

/**
 * Kind of media content (videos and image groups) of a movie, show, season or episode.
 */
enum class MediaContentType {
    /**
     * VIDEO is the one kind here that is not an image group.
     */
    VIDEO,
    POSTER,
    BACKDROP,
    STILL,
    LOGO
}

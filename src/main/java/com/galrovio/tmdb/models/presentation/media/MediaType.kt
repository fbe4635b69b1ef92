package com.galrovio.tmdb.models.presentation.media

/**
 * Kind of media an item or a screen shows; the names travel in routes and are read back with
 * valueOf.
 */
enum class MediaType {
    /**
     * valueOf throws on an unknown name, so renaming breaks routes.
     */
    MOVIE,
    TV_SHOW,
    TV_SHOW_SEASON,
    TV_SHOW_EPISODE
}

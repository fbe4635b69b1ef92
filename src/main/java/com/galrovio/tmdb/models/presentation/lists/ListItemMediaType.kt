package com.galrovio.tmdb.models.presentation.lists

/**
 * Media type of a list item; value is TMDB's media_type.
 */
enum class ListItemMediaType(val value: String) {
    /**
     * TV_SHOW is "tv", not "tv_show"; compare media_type with value.
     */
    MOVIE("movie"),
    TV_SHOW("tv")
}

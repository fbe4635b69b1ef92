package com.galrovio.tmdb.ui.movies_list

/**
 * The movie lists of the movies tab; the name travels in the movies list route.
 */
enum class MoviesScreenType {
    /**
     * MoviesListDestination parses these by exact name, so renaming one breaks routes built with
     * the old name.
     */
    POPULAR,
    NOW_PLAYING,
    UPCOMING,
    TOP_RATED,
}

package com.galrovio.tmdb.ui.tv_shows_list

/**
 * The TV show lists of the TV tab; the name travels in the TV shows list route.
 */
enum class TvShowsScreenType {
    /**
     * Names must match the route's type argument exactly, since valueOf looks them up by name.
     */
    POPULAR,
    AIRING_TODAY,
    ON_THE_AIR,
    TOP_RATED,
}

package com.galrovio.tmdb.ui.image

/**
 * What the images screen loads its images from; the name travels in the route's JSON.
 */
enum class Source {
    /**
     * A renamed constant no longer matches names already in route JSON.
     */
    MOVIE,
    TV_SHOW,
    PERSON,
    SEASON,
    EPISODE
}

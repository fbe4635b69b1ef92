package com.galrovio.tmdb.ui.utils

/**
 * TMDB image sizes; the name is the size segment of the image URL.
 */
enum class ImageSize {
    /**
     * Names are used verbatim in the URL, so they keep their lower case.
     */
    w92,
    w185,
    w300,
    w780,
    w1280,
    original
}

package com.galrovio.tmdb.models.domain.trending

/**
 * Trending media type; value is TMDB's path segment.
 */
enum class TrendingMediaType(val value: String) {
    /**
     * Use value, not name, in the path: MOVIE becomes "movie".
     */
    ALL("all"),
    MOVIE("movie"),
    TV("tv")
}

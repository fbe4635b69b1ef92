package com.galrovio.tmdb.models.domain.trending

/**
 * Trending time window; the lowercase name is TMDB's path segment.
 */
enum class TimeWindow {
    /**
     * Lowercased, the names give the segments "day" and "week".
     */
    DAY,
    WEEK
}

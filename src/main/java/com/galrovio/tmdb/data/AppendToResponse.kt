/*
 * Collects flags for the extra sub-requests a details call should append, then turns the flags
 * that are set into one comma-separated query value. Callers set the flags they need first and
 * call buildAppendValue once when they build the request.
 */
package com.galrovio.tmdb.data

/**
 * The sub-requests to append to a details request; buildAppendValue gives TMDB's
 * append_to_response value, e.g. "external_ids,watch/providers".
 */
class AppendToResponse {
    /**
     * Each flag adds one name. The order of names in the result follows the order of these fields,
     * not the order in which the flags were set.
     */
    var externalIds = false
    var images = false
    var videos = false
    var credits = false
    var aggregateCredits = false
    var movieCredits = false
    var tvCredits = false
    var translations = false
    var keywords = false
    var recommendations = false
    var similar = false
    var reviews = false
    var watchProviders = false
    var releaseDates = false
    var contentRatings = false
    var accountStates = false

    /**
     * Flags that are false map to null, and listOfNotNull drops them. With only externalIds and
     * watchProviders set, the result is "external_ids,watch/providers"; with no flag set, it is
     * the empty string.
     */
    fun buildAppendValue(): String = listOfNotNull(
        "external_ids".takeIf { externalIds },
        "images".takeIf { images },
        "videos".takeIf { videos },
        "credits".takeIf { credits },
        "aggregate_credits".takeIf { aggregateCredits },
        "movie_credits".takeIf { movieCredits },
        "tv_credits".takeIf { tvCredits },
        "translations".takeIf { translations },
        "keywords".takeIf { keywords },
        "recommendations".takeIf { recommendations },
        "similar".takeIf { similar },
        "reviews".takeIf { reviews },
        "watch/providers".takeIf { watchProviders },
        "release_dates".takeIf { releaseDates },
        "content_ratings".takeIf { contentRatings },
        "account_states".takeIf { accountStates },
    ).joinToString(",")
}

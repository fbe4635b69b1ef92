package com.galrovio.tmdb.models.domain.discover

/**
 * How TMDB joins several values of one filter: "," is AND, "|" is OR.
 */
enum class Operator(val separator: String) {
    /**
     * Joining values 1 and 2 gives "1,2" for AND and "1|2" for OR.
     */
    AND(","),
    OR("|")
}

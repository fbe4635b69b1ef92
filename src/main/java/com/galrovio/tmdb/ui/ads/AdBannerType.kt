package com.galrovio.tmdb.ui.ads

/**
 * Where a banner shows; each place has its own ad unit.
 */
enum class AdBannerType(val adUnitId: String) {
    MAIN_HOME("R-M-main-home"),
    MAIN_MOVIES("R-M-main-movies"),
    MAIN_TV_SHOWS("R-M-main-tv-shows"),
    MAIN_SEARCH("R-M-main-search"),
    PERSON_DETAILS("R-M-person-details"),
    PROFILE("R-M-profile"),
    TV_SHOW_DETAILS("R-M-tv-show-details")
}

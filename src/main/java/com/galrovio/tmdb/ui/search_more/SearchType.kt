package com.galrovio.tmdb.ui.search_more

/**
 * Kinds of search result with a "view all" screen; the ordinal is the category of
 * SearchMoreScreenCall and the name travels in the search more route.
 */
enum class SearchType {
    /**
     * Reordering or inserting kinds changes the ordinals and so the category each kind gets.
     */
    COMPANIES,
    COLLECTIONS,
    KEYWORDS,
    MOVIES,
    TV_SHOWS,
    PEOPLE,
}

package com.galrovio.tmdb.models.presentation.sort

import androidx.annotation.StringRes
import com.galrovio.tmdb.R

/**
 * Sort field of discover and account lists; paramValue is the field part of TMDB's sort_by value.
 */
enum class SortOption(val paramValue: String, @StringRes val label: Int) {
    /**
     * RELEASE_DATE and FIRST_AIR_DATE are the date fields of movies and TV shows respectively.
     */
    POPULARITY("popularity", R.string.sort_option_popularity),
    VOTE_AVERAGE("vote_average", R.string.sort_option_vote_average),
    RELEASE_DATE("primary_release_date", R.string.sort_option_release_date),
    FIRST_AIR_DATE("first_air_date", R.string.sort_option_first_air_date)
}

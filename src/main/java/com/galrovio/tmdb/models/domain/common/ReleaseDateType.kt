package com.galrovio.tmdb.models.domain.common

import androidx.annotation.StringRes
import com.galrovio.tmdb.R

/**
 * Release type of a movie release date; value is TMDB's numeric type.
 */
enum class ReleaseDateType(val value: Int, @StringRes val stringRes: Int) {
    /**
     * value, not ordinal, is TMDB's number: PREMIERE has ordinal 0 but value 1.
     */
    PREMIERE(1, R.string.release_type_premiere),
    THEATRICAL_LIMITED(2, R.string.release_type_theatrical_limited),
    THEATRICAL(3, R.string.release_type_theatrical),
    DIGITAL(4, R.string.release_type_digital),
    PHYSICAL(5, R.string.release_type_physical),
    TV(6, R.string.release_type_tv)
}

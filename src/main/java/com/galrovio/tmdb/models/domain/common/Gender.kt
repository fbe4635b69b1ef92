package com.galrovio.tmdb.models.domain.common

/**
 * A person's gender as TMDB numbers it (0 not set, 1 female, 2 male, 3 non-binary).
 */
enum class Gender(val id: Int) {
    NOT_SPECIFIED(0),
    FEMALE(1),
    MALE(2),
    NON_BINARY(3);

    companion object {
        /**
         * A null or unknown id gives null, not NOT_SPECIFIED; e.g. 4 gives null.
         */
        fun fromId(id: Int?): Gender? = entries.firstOrNull { it.id == id }
    }
}

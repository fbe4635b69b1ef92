/*
 * Adds a movie cast credit's character name and order to the shared base fields.
 */
package com.galrovio.tmdb.models.data.people.credits.movie

import com.google.gson.annotations.SerializedName

class TmdbPersonMovieCast : TmdbPersonMovieBaseCredit() {
    @SerializedName("character")
    var character: String? = null
        private set

    @SerializedName("order")
    var order: Int? = null
        private set

    /**
     * Compares only character and order, so inherited fields such as id and title play no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TmdbPersonMovieCast) return false

        if (character != other.character) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0: a null character with order 3 gives 31 * 0 + 3 = 3.
        var result = character?.hashCode() ?: 0
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TmdbPersonMovieCast(character=$character, order=$order)"
    }


}

/*
 * Groups a person's movie cast and crew credit lists as Gson reads them from the cast and crew
 * JSON arrays.
 */
package com.galrovio.tmdb.models.data.people.credits.movie

import com.google.gson.annotations.SerializedName

class TmdbPersonMovieCredits {
    @SerializedName("cast")
    var cast: List<TmdbPersonMovieCast>? = null
        private set

    @SerializedName("crew")
    var crew: List<TmdbPersonMovieCrew>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TmdbPersonMovieCredits) return false

        // List equality checks the size and then each pair of elements in order, using the equals
        // methods of the cast and crew classes.
        if (cast != other.cast) return false
        if (crew != other.crew) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes as 0.
        var result = cast?.hashCode() ?: 0
        result = 31 * result + (crew?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TmdbPersonMovieCredits(cast=$cast, crew=$crew)"
    }


}

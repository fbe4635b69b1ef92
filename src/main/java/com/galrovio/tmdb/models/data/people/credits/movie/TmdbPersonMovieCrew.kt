/*
 * Adds a movie crew credit's department and job to the shared base fields.
 */
package com.galrovio.tmdb.models.data.people.credits.movie

import com.google.gson.annotations.SerializedName

class TmdbPersonMovieCrew : TmdbPersonMovieBaseCredit() {
    @SerializedName("department")
    var department: String? = null
        private set

    @SerializedName("job")
    var job: String? = null
        private set

    /**
     * Equality uses only department and job, so inherited fields such as id and creditId do not
     * affect it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TmdbPersonMovieCrew) return false

        if (department != other.department) return false
        if (job != other.job) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and the two hashes combine as 31 * department hash + job hash.
        var result = department?.hashCode() ?: 0
        result = 31 * result + (job?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TmdbPersonMovieCrew(department=$department, job=$job)"
    }


}

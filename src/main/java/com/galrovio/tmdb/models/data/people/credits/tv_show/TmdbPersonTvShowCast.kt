/*
 * Adds a TV show cast credit's character name to the shared base fields.
 */
package com.galrovio.tmdb.models.data.people.credits.tv_show

import com.google.gson.annotations.SerializedName

class TmdbPersonTvShowCast : TmdbPersonTvShowBaseCredit() {
    @SerializedName("character")
    var character: String? = null
        private set

    /**
     * Equality and hash depend on character alone, so two instances with a null character are
     * equal and both hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TmdbPersonTvShowCast) return false

        if (character != other.character) return false

        return true
    }

    override fun hashCode(): Int {
        return character?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TmdbPersonTvShowCast(character=$character)"
    }


}

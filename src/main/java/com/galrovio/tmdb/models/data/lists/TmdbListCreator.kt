/*
 * Holds who created a list; id is a string here, not a number, and every field may be null.
 */
package com.galrovio.tmdb.models.data.lists

import com.google.gson.annotations.SerializedName

data class TmdbListCreator(
    @SerializedName("gravatar_hash")
    val gravatarHash: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("username")
    val username: String? = null
)

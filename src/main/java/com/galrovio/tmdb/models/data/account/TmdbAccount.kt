/*
 * Gson model of an account record, with each property bound to its JSON key by SerializedName.
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null.
 */
package com.galrovio.tmdb.models.data.account

import com.google.gson.annotations.SerializedName

data class TmdbAccount(
    @SerializedName("avatar")
    val avatar: TmdbAvatar? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("iso_639_1")
    val isoLanguage: String? = null,
    @SerializedName("iso_3166_1")
    val isoCountry: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("include_adult")
    val includeAdult: String? = null,
    @SerializedName("username")
    val username: String? = null
)

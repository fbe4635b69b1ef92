/*
 * Request body for creating a list, keyed for Gson by @SerializedName.
 */
package com.galrovio.tmdb.models.data.lists.request

import com.google.gson.annotations.SerializedName

/**
 * Only name and isoLanguage are non-null; the other three may be null.
 */
data class CreateListRequest (
    @SerializedName("name")
    val name: String,
    @SerializedName("iso_639_1")
    val isoLanguage: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("public")
    val public: Boolean?,
    @SerializedName("iso_3166_1")
    val isoCountry: String?,
)

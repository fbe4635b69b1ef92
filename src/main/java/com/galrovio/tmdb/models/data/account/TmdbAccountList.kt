/*
 * Gson model of one account list record, with properties bound to snake_case JSON keys through
 * SerializedName. A property can be renamed freely, but changing an annotation string breaks the
 * mapping. All properties are nullable with null defaults, so absent keys stay null. adult,
 * featured and public arrive as integers, and created_at and updated_at are kept as unparsed
 * strings. toAccountList copies the record into the domain AccountList.
 */
package com.galrovio.tmdb.models.data.account

import com.google.gson.annotations.SerializedName

data class TmdbAccountList(
    @SerializedName("account_object_id")
    val accountObjectId: String? = null,
    @SerializedName("adult")
    val adult: Int? = null,
    @SerializedName("average_rating")
    val averageRating: Double? = null,
    @SerializedName("backdrop_path")
    val backdropPath: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("featured")
    val featured: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("iso_3166_1")
    val isoCountry: String? = null,
    @SerializedName("iso_639_1")
    val isoLanguage: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("number_of_items")
    val numberOfItems: Int? = null,
    @SerializedName("public")
    val public: Int? = null,
    @SerializedName("revenue")
    val revenue: String? = null,
    @SerializedName("runtime")
    val runtime: Int? = null,
    @SerializedName("sort_by")
    val sortBy: Int? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)

/*
 * Models a list's details read from JSON, with Gson mapping each snake_case key named in
 * @SerializedName onto a camelCase property. The page, total_pages and total_results fields sit
 * beside results, so one response holds one page of the list's media entries.
 */
package com.galrovio.tmdb.models.data.lists

import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves its
 * property null. The results list may also contain null elements, so check both the list and each
 * entry.
 */
data class TmdbListResponse(
    @SerializedName("average_rating")
    val averageRating: Double? = null,
    @SerializedName("backdrop_path")
    val backdropPath: String? = null,
    @SerializedName("comments")
    val comments: HashMap<String, String>? = null,
    @SerializedName("created_by")
    val createdBy: TmdbListCreator? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("iso_3166_1")
    val isoCountry: String? = null,
    @SerializedName("iso_639_1")
    val isoLanguage: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("object_ids")
    val objectIds: HashMap<String, String>? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("poster_path")
    val posterPath: String? = null,
    @SerializedName("public")
    val public: Boolean? = null,
    @SerializedName("results")
    val results: List<TmdbMediaResult?>? = null,
    @SerializedName("revenue")
    val revenue: Long? = null,
    @SerializedName("runtime")
    val runtime: Int? = null,
    @SerializedName("sort_by")
    val sortBy: String? = null,
    @SerializedName("total_results")
    val totalResults: Int? = null,
    @SerializedName("total_pages")
    val totalPages: Int? = null
)

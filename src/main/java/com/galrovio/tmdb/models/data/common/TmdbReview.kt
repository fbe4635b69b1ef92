/*
 * Holds a review and its author as Gson reads them, and maps both into the domain Review.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.AuthorDetails
import com.galrovio.tmdb.models.domain.common.Review
import com.google.gson.annotations.SerializedName

/**
 * A review; media fields are given only by review/{id}.
 */
data class TmdbReview(
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("author_details")
    val authorDetails: TmdbAuthorDetails? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("media_id")
    val mediaId: Int? = null,
    @SerializedName("media_title")
    val mediaTitle: String? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("url")
    val url: String? = null
)

/**
 * The rating is a number in the JSON; Gson reads it into the string as written.
 */
data class TmdbAuthorDetails(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("avatar_path")
    val avatarPath: String? = null,
    @SerializedName("rating")
    val rating: String? = null
)

/**
 * Copies every field by name. authorDetails is built only when the JSON has it, so a review
 * without author_details keeps a null authorDetails rather than an empty one.
 */
fun TmdbReview.toReview(): Review = Review(
    author = author,
    authorDetails = authorDetails?.let {
        /**
         * Arguments go by position as name, username, avatarPath, rating. The first three are all
         * String? here, so their order must be kept by hand to match AuthorDetails. The rating
         * string passes through as it is.
         */
        AuthorDetails(it.name, it.username, it.avatarPath, it.rating)
    },
    content = content,
    createdAt = createdAt,
    id = id,
    mediaId = mediaId,
    mediaTitle = mediaTitle,
    mediaType = mediaType,
    updatedAt = updatedAt,
    url = url
)

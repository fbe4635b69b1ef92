/*
 * Holds one page of reviews with its paging counts, and maps it to the domain Reviews.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Reviews
import com.google.gson.annotations.SerializedName

data class TmdbReviews(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("results")
    val results: List<TmdbReview>? = null,
    @SerializedName("total_pages")
    val totalPages: Int? = null,
    @SerializedName("total_results")
    val totalResults: Int? = null
)

/**
 * Each review goes through toReview in order; a null results list stays null.
 */
fun TmdbReviews.toReviews(): Reviews = Reviews(
    page = page,
    results = results?.map { it.toReview() },
    totalPages = totalPages,
    totalResults = totalResults
)

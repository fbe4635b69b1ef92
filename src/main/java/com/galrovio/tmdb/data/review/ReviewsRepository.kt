/*
 * Fetches one review, by its string id, as a domain Review.
 */
package com.galrovio.tmdb.data.review

import com.galrovio.tmdb.models.domain.common.Review

interface ReviewsRepository {

    suspend fun getReview(reviewId: String): Review
}

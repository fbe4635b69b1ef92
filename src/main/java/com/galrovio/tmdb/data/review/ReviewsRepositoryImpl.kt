/*
 * Fetches a review through the service on the given dispatcher. Each mapped result is kept in an
 * in-memory map keyed by review id. The map is checked on the caller's context first, so a
 * repeated id returns without any network call or dispatcher switch.
 */
package com.galrovio.tmdb.data.review

import com.galrovio.tmdb.models.data.common.toReview
import com.galrovio.tmdb.models.domain.common.Review
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReviewsRepositoryImpl(
    private val service: ReviewsService,
    private val ioDispatcher: CoroutineDispatcher
) : ReviewsRepository {

    private val cache = LinkedHashMap<String, Review>()

    override suspend fun getReview(reviewId: String): Review {
        return cache[reviewId] ?: withContext(ioDispatcher) {
            val review = service.api.getReview(reviewId).toReview()
            cache[reviewId] = review
            review
        }
    }
}

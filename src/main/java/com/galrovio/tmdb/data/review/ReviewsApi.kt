package com.galrovio.tmdb.data.review

import com.galrovio.tmdb.models.data.common.TmdbReview
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * REST API endpoint interface, used by retrofit2
 */
interface ReviewsApi {

    /**
     * The review id is a string path segment, not a numeric id.
     */
    @GET("review/{review_id}")
    suspend fun getReview(
        @Path("review_id") reviewId: String
    ): TmdbReview
}

/*
 * Models the states of the reviews list screen; only Success carries data, a nullable title and an
 * immutable list of reviews.
 */
package com.galrovio.tmdb.ui.reviews_list

import com.galrovio.tmdb.models.domain.common.Review
import kotlinx.collections.immutable.PersistentList

sealed class ReviewsListScreenState {
    data object Idle : ReviewsListScreenState()
    data object Loading : ReviewsListScreenState()
    data class Success(
        val title: String?,
        val reviews: PersistentList<Review>,
    ) : ReviewsListScreenState()
    data object Error : ReviewsListScreenState()
}

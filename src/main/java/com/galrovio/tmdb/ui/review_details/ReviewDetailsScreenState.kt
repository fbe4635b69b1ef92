/*
 * Models the four screen states: Idle before init is called, Loading, Success holding the loaded
 * review, and Error with no details.
 */
package com.galrovio.tmdb.ui.review_details

import com.galrovio.tmdb.models.domain.common.Review

sealed class ReviewDetailsScreenState {
    data object Idle: ReviewDetailsScreenState()
    data object Loading: ReviewDetailsScreenState()
    data class Success(val review: Review): ReviewDetailsScreenState()
    data object Error: ReviewDetailsScreenState()
}

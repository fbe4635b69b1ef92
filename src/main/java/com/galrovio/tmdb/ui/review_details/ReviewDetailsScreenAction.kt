/*
 * Lists the screen's actions; Init carries the id of the review to load.
 */
package com.galrovio.tmdb.ui.review_details

sealed class ReviewDetailsScreenAction {
    data class Init(
        val reviewId: String
    ): ReviewDetailsScreenAction()
}

/*
 * A sealed hierarchy of actions for the reviews list screen; Init carries a numeric id with its
 * MediaType.
 */
package com.galrovio.tmdb.ui.reviews_list

import com.galrovio.tmdb.models.presentation.media.MediaType

sealed class ReviewsListScreenAction {
    data class Init(
        val id: Int,
        val mediaType: MediaType
    ) : ReviewsListScreenAction()
}

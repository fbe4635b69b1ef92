/*
 * Binds one review, its expanded flag and a click handler into a composable function object that
 * draws ReviewItem with those fixed values.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.Review

class ReviewItemLambda(
    private val review: Review,
    private val expanded: Boolean,
    private val onClick: (Review) -> Unit
) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        ReviewItem(
            review = review,
            expanded = expanded,
            onClick = onClick
        )
    }
}

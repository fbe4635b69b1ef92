/*
 * Calls ReviewsContent again with the captured reviews, click callbacks and the composer it is
 * given, in the (Composer?, Int) shape Compose uses to re-run a composable. Both kind branches
 * make the same call and p2 is ignored. The lowest bit is set in the captured changed flags before
 * they go through updateChangedFlags.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrovio.tmdb.models.domain.common.Review
import com.galrovio.tmdb.models.domain.common.Reviews

private class ReviewsContentLambda(
    private val kind: Int,
    private val reviews: Reviews,
    private val onReviewClick: (Review) -> Unit,
    private val onMoreClick: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        when (kind) {
            0 -> ReviewsContent(
                (reviews),
                (onReviewClick),
                (onMoreClick),
                p1,
                updateChangedFlags((changed) or 0b0000_0001)
            )

            else -> ReviewsContent(
                (reviews),
                (onReviewClick),
                (onMoreClick),
                p1,
                updateChangedFlags((changed) or 0b0000_0001)
            )
        }
    }
}

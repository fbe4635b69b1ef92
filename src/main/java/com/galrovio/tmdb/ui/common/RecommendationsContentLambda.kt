/*
 * Packs the similar and recommended results, a section title and a click handler into a composable
 * no-argument function object. When invoked, it renders RecommendationsContent with those stored
 * values.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.common.Response

class RecommendationsContentLambda(
    private val similarResponse: Response<out MediaResult>?,
    private val recommendationsResponse: Response<out MediaResult>?,
    private val similarTitle: String,
    private val onClick: (Int) -> Unit,

    ) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        // Both responses may be null and are passed on unchanged. The Int click handler is handed
        // over as onItemClick without wrapping.
        RecommendationsContent(
            similar = similarResponse,
            recommendations = recommendationsResponse,
            similarTitle = similarTitle,
            onItemClick = onClick
        )
    }
}

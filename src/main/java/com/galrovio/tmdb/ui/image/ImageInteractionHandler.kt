/*
 * Builds one function object that does one of two jobs, chosen by its constructor. With a
 * PagerState, it sets a graphics layer's scale and alpha from how far the given page is from the
 * pager's scroll position. With a NavController, it reports a click event and opens the images
 * screen for person posters at the given start position. The target is kept as Any and cast back
 * in invoke, so the input type must match the mode.
 */
package com.galrovio.tmdb.ui.image

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import kotlin.math.absoluteValue

class ImageInteractionHandler private constructor(
    private val mode: Int,
    private val value: Int,
    private val target: Any,
) : (Any) -> Unit {
    constructor(target: PagerState, value: Int) : this(mode = 0, value, target)
    constructor(value: Int, target: NavController) : this(mode = 1, value, target)

    override fun invoke(input: Any) {
        when (mode) {
            0 -> {
                val graphicsLayerScope = input as GraphicsLayerScope
                val state = target as PagerState
                // The signed distance of this page from the scroll position; both lerps use one
                // minus its clamped size. For example, current page 2, fraction 0.4 and page 3
                // give -0.6, so the fraction is 0.4, the scale is 0.91 and the alpha is 0.7.
                val pageOffset = (state.currentPage - value) + state.currentPageOffsetFraction
                val scale = lerp(
                    start = 0.85f,
                    stop = 1.0f,
                    fraction = 1.0f - pageOffset.absoluteValue.coerceIn(0.0f, 1.0f)
                )
                graphicsLayerScope.scaleX = scale
                graphicsLayerScope.scaleY = scale
                graphicsLayerScope.alpha = lerp(
                    start = 0.5f,
                    stop = 1.0f,
                    fraction = 1.0f - pageOffset.absoluteValue.coerceIn(0.0f, 1.0f)
                )
            }
            else -> {
                // In this mode the input must be the Int start position; any other type makes this
                // cast throw.
                val startPosition = input as Int
                val navController = target as NavController
                reportMetricaEvent("PersonDetailsScreen OnImageClick")
                val screenParams = ImagesScreenParams(
                    startPosition = startPosition,
                    mediaContentType = MediaContentType.POSTER,
                    source = Source.PERSON,
                    value
                )
                navController.navigateTo(Screen.ImagesScreen(screenParams))
            }
        }
    }
}

/*
 * Turns a click on a media image into an analytics event and navigation to the images screen. The
 * index is fixed when the handler is built and picks the content type: 0 is poster, 1 is backdrop,
 * anything else is still. The clicked id and the shared screen params go to buildImagesParams.
 */
package com.galrovio.tmdb.ui.media_content

import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

class MediaContentClickHandler(
    private val mediaContentScreenParams: MediaContentScreenParams,
    private val navController: NavController,
    private val index: Int,
) : (Int) -> Unit {
    /**
     * The id comes from the clicked item and is passed through unchanged to buildImagesParams. It
     * is not interpreted here.
     */
    override fun invoke(id: Int) {
        when (index) {
            0 -> {
                reportMetricaEvent("MediaContentScreen OnPosterClick", null)
                val params: ImagesScreenParams = buildImagesParams(id, mediaContentScreenParams, MediaContentType.POSTER)
                navController.navigateTo(Screen.ImagesScreen(params))
            }
            1 -> {
                reportMetricaEvent("MediaContentScreen OnBackdropClick", null)
                val params: ImagesScreenParams = buildImagesParams(id, mediaContentScreenParams, MediaContentType.BACKDROP)
                navController.navigateTo(Screen.ImagesScreen(params))
            }
            else -> {
                reportMetricaEvent("MediaContentScreen OnStillClick", null)
                val params: ImagesScreenParams = buildImagesParams(id, mediaContentScreenParams, MediaContentType.STILL)
                navController.navigateTo(Screen.ImagesScreen(params))
            }
        }
    }
}

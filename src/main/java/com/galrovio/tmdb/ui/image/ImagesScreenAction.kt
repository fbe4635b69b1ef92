/*
 * A closed set of inputs for the images screen, each carrying its own data.
 */
package com.galrovio.tmdb.ui.image

import coil.request.SuccessResult
import com.galrovio.tmdb.models.domain.common.Image

sealed class ImagesScreenAction {
    data class Init(val params: ImagesScreenParams) : ImagesScreenAction()
    /**
     * Pairs an image with Coil's successful load result for it.
     */
    data class OnImageLoaded(val image: Image, val result: SuccessResult) : ImagesScreenAction()
    data class SaveImage(val image: Image) : ImagesScreenAction()
}

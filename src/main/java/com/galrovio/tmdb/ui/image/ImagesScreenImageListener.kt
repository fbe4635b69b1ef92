package com.galrovio.tmdb.ui.image

import coil.request.ImageRequest
import coil.request.SuccessResult
import com.galrovio.tmdb.models.domain.common.Image

/**
 * Coil listener of a pager page: a loaded image is reported to the view model, which keeps the
 * result so the image can be saved.
 */
class ImagesScreenImageListener(
    private val imagesScreenViewModel: ImagesScreenViewModel,
    private val image: Image
) : ImageRequest.Listener {
    /**
     * Only success is reported; a failed or cancelled load sends nothing to the view model.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        imagesScreenViewModel.onAction(ImagesScreenAction.OnImageLoaded(image, result))
    }
}

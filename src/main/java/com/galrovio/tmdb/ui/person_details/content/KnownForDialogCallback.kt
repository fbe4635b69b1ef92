/*
 * One callback object does two jobs, chosen by kind. For kinds 0 and 1 it runs as a coroutine
 * completion handler: if the sheet is hidden, it sends the stored index to the click handler and
 * clears the dialog flag. For other kinds it takes a Context, builds a full-size GestureImageView
 * and starts an asynchronous Coil load of the image at index. The three untyped constructor slots
 * are cast to different types for each kind, so callers must pass the matching objects or the
 * casts throw.
 */
package com.galrovio.tmdb.ui.person_details.content

import android.content.Context
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.alexvasilkov.gestures.views.GestureImageView
import com.galrovio.tmdb.ui.image.ImagesScreenImageListener
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.ImagesScreenState
import com.galrovio.tmdb.ui.image.ImagesScreenViewModel
import com.galrovio.tmdb.ui.utils.ImageSize
import com.galrovio.tmdb.ui.utils.buildImageUrl

// Kinds 0 and 1 close the known-for dialog once the sheet is hidden;
// any other kind builds the zoomable image view for the given index.
@OptIn(ExperimentalMaterial3Api::class)
class KnownForDialogCallback(
    private val index: Int,
    private val kind: Int,
    private val sheetStateOrParams: Any?,
    private val onClickOrState: Any?,
    private val showDialogOrViewModel: Any?
) : (Any?) -> Any? {
    /**
     * For kinds 0 and 1, p1 is the completion cause and is not read; for any other kind it is the
     * Context.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The click is delivered and the dialog closed only when the sheet is no longer
                // visible after the hide finishes.
                if (!(sheetStateOrParams as SheetState).isVisible) {
                    (onClickOrState as (Int) -> Unit).invoke(index)
                    (showDialogOrViewModel as MutableState<Boolean>).value = false
                }
            }
            1 -> {
                if (!(sheetStateOrParams as SheetState).isVisible) {
                    (onClickOrState as (Int) -> Unit).invoke(index)
                    (showDialogOrViewModel as MutableState<Boolean>).value = false
                }
            }
            else -> {
                val view = GestureImageView(p1 as Context)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Backdrops load at w1280 and every other media type at w780.
                val imageSize = if(
                    (sheetStateOrParams as ImagesScreenParams).mediaContentType
                    == MediaContentType.BACKDROP
                ) ImageSize.w1280 else ImageSize.w780
                // index must lie within the Success state's images; a null filePath becomes an
                // empty path.
                val imageUrl = buildImageUrl(
                    (onClickOrState as ImagesScreenState.Success).images[index].filePath ?: "",
                    imageSize
                )
                // The request runs asynchronously, so the view is returned before the image
                // arrives; the listener receives the view model and the same image entry.
                view.context.imageLoader.enqueue(
                    ImageRequest.Builder(view.context)
                        .data(imageUrl)
                        .target(view)
                        .crossfade(true)
                        .listener(
                            ImagesScreenImageListener(
                                imagesScreenViewModel = showDialogOrViewModel as ImagesScreenViewModel,
                                image = onClickOrState.images[index]
                            )
                        )
                        .build()
                )
                return view
            }
        }
        return Unit
    }
}

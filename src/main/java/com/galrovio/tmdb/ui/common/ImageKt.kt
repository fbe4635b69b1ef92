/*
 * Renders a remote image from a relative path or a full address, and falls back to a tinted vector
 * icon when no address is given. The default size comes from the user's quality setting via
 * rememberImageQuality, mapped to a smaller range of sizes than rememberImageSize uses. While Coil
 * loads the request, a boolean state turns on a shimmer placeholder over the given modifier, and
 * success or error turns it off again.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ImageNotSupported
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galrovio.tmdb.models.presentation.ImageQuality
import com.galrovio.tmdb.ui.utils.ImageSize
import com.galrovio.tmdb.ui.utils.buildImageUrl
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun Image(
    url: String?,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
    imageVector: ImageVector? = Icons.Outlined.ImageNotSupported,
    painter: Painter? = null,
    size: ImageSize = rememberImageQuality().let { quality ->
        remember(quality) {
            // Maps the setting to a small, list-scale size, e.g. Medium gives w185; the mapping
            // reruns only when the quality changes, and a caller that passes size skips it
            // entirely.
            when (quality) {
                ImageQuality.Low -> ImageSize.w92
                ImageQuality.Medium -> ImageSize.w185
                ImageQuality.High -> ImageSize.w780
                ImageQuality.Original -> ImageSize.original
            }
        }
    },
    colorFilter: ColorFilter? = null
) {
    when {
        // Null and "" both take the fallback path; if imageVector is also null, nothing is drawn
        // at all.
        url.isNullOrEmpty() -> {
            if (imageVector != null) {
                // Resolves to the foundation Image overload that takes a painter, not to this
                // function; Fit scaling and 18 dp of padding keep the icon inside the slot
                // whatever scale the caller asked for.
                Image(
                    painter = rememberVectorPainter(image = imageVector),
                    contentDescription = null,
                    modifier = modifier.padding(18.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                )
            }
        }
        else -> {
            // Starts false, so no shimmer shows until Coil reports onLoading.
            val state = remember { mutableStateOf(false) }
            // Keyed on url and size, so a later change for this call site resolves a new
            // address.
            val data = remember(url, size) {
                // Addresses starting with the Gravatar avatar prefix are already complete and are
                // used unchanged; any other value goes through buildImageUrl with the chosen size.
                mutableStateOf(
                    if (url.startsWith("https://www.gravatar.com/avatar/")) {
                        url
                    } else {
                        buildImageUrl(url, size)
                    }
                )
            }
            // The painter argument is drawn by Coil during loading, while the shimmer overlay is
            // drawn only when state is true.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data.value)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                placeholder = painter,
                modifier = modifier.placeholder(
                    visible = state.value,
                    highlight = PlaceholderHighlight.shimmer()
                ),
                onLoading = {
                    state.value = true
                },
                onSuccess = {
                    state.value = false
                },
                onError = {
                    state.value = false
                },
                contentScale = scale,
                colorFilter = colorFilter
            )
        }
    }
}

/*
 * Holds the arguments for one of two composables and draws it when invoked. Mode 0 calls Image,
 * and any other mode calls CollectionListItem. The untyped slots are cast to whatever the chosen
 * composable expects, so the same field means different things in each mode. A value of the wrong
 * type throws a ClassCastException during composition.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import com.galrovio.tmdb.ui.movie_collection.CollectionListItem
import com.galrovio.tmdb.ui.utils.ImageSize

class ImageOrCollectionLambda(
    private val mode: Int,
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: Any?,
    private val caption: Any?,
    private val score: Any?,
    private val size: Any?,
    private val colorFilter: Any?,
) {
    @Composable
    operator fun invoke() {
        // In mode 0, subtitle must be a ContentScale, caption an ImageVector, score a Painter and
        // size an ImageSize; colorFilter may be null.
        if (mode == 0) {
            Image(
                title,
                modifier,
                subtitle as ContentScale,
                caption as ImageVector,
                score as Painter,
                size as ImageSize,
                colorFilter as ColorFilter?
            )
        } else {
            // In this mode, subtitle and caption are nullable strings, score a nullable Double and
            // size a nullable Int. colorFilter is cast to a non-null () -> Unit.
            CollectionListItem(
                modifier,
                title,
                subtitle as String?,
                caption as String?,
                score as Double?,
                size as Int?,
                colorFilter as () -> Unit

            )
        }
    }
}

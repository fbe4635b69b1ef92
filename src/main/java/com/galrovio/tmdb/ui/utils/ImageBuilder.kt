/*
 * Builds an image URL. Ids that begin with "/https" are already full URLs and only lose their
 * leading slashes. Other ids become TMDB_IMAGE_URL + "t/p/" + the size's string form + the id.
 */
package com.galrovio.tmdb.ui.utils

import com.galrovio.tmdb.BuildConfig

fun buildImageUrl(imageID: String, imageSize: ImageSize): String {
    return if (imageID.startsWith("/https")) {
        imageID.trimStart('/')
    } else {
        "${BuildConfig.TMDB_IMAGE_URL}t/p/${imageSize}${imageID}"
    }
}

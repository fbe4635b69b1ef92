package com.galrovio.tmdb.ui.utils

fun buildImageUrl(imageID: String, imageSize: ImageSize): String {
    // A path already holding a full https URL has its leading slash dropped and is used as is.
    return if (imageID.startsWith("/https")) {
        imageID.trimStart('/')
    } else {
        "https://image.tmdb.org/t/p/${imageSize}${imageID}"
    }
}

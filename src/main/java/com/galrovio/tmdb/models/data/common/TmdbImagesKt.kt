/*
 * Maps parsed image models into domain Image and Images, copying every field as is; toImages calls
 * toImage on each element.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Image
import com.galrovio.tmdb.models.domain.common.Images

fun TmdbImage.toImage(): Image {
    return Image(
        aspectRatio = aspectRatio,
        height = height,
        isoLanguage = isoLanguage,
        filePath = filePath,
        voteAverage = voteAverage,
        voteCount = voteCount,
        width = width
    )
}

/**
 * Null lists stay null rather than empty, because each one is mapped through a safe call.
 */
fun TmdbImages.toImages(): Images {
    return Images(
        backdrops = backdrops?.map { it.toImage() },
        logos = logos?.map { it.toImage() },
        posters = posters?.map { it.toImage() },
        stills = stills?.map { it.toImage() }
    )
}

/*
 * Turns the image quality setting into concrete values for rendering: a larger ImageSize for wide
 * images, and a YouTube thumbnail address. Each helper reads the setting through
 * rememberImageQuality, so all of them recompose together when the setting's flow emits.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.ImageQuality
import com.galrovio.tmdb.ui.utils.ImageSize

@Composable
fun rememberImageSize(): ImageSize {
    val quality = rememberImageQuality()
    return remember(quality) {
        when (quality) {
            // Sizes here sit above those in Image's default, e.g. Low gives w300 where Image would
            // use w92.
            ImageQuality.Low -> ImageSize.w300
            ImageQuality.Medium -> ImageSize.w780
            ImageQuality.High -> ImageSize.w1280
            ImageQuality.Original -> ImageSize.original
        }
    }
}

/**
 * Collecting the setting's flow recomposes the readers when the setting changes; the result is the
 * setting itself.
 */
@Composable
fun rememberImageQuality(): ImageQuality {
    val quality = AppSettings.imageQualityFlow.collectAsState().value
    return remember(quality) {
        quality
    }
}

@Composable
fun youtubeThumbnailUrl(key: String): String {
    val quality = rememberImageQuality()
    val qualityText = remember(quality) {
        when (quality) {
            ImageQuality.Low -> "default"
            ImageQuality.Medium -> "mqdefault"
            ImageQuality.High -> "hqdefault"
            ImageQuality.Original -> "sddefault"
        }
    }
    return "https://img.youtube.com/vi/$key/$qualityText.jpg"
}

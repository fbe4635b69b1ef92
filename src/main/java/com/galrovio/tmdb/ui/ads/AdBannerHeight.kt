package com.galrovio.tmdb.ui.ads

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Banner heights: value for the layout, height (in dp) as the banner's maximum height.
 */
enum class AdBannerHeight(val value: Dp) {
    SMALL(50.dp),
    MEDIUM(100.dp),
    LARGE(250.dp);

    val height: Int get() = value.value.toInt()
}

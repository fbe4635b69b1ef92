package com.galrovio.tmdb.models.presentation

import androidx.annotation.StringRes
import com.galrovio.tmdb.R

/**
 * Size class of the images the app loads; the name is what settings persist.
 */
enum class ImageQuality(@StringRes val titleRes: Int) {
    /**
     * Stored by name; titleRes is only the label and can change freely.
     */
    Low(R.string.image_quality_low),
    Medium(R.string.image_quality_medium),
    High(R.string.image_quality_high),
    Original(R.string.image_quality_original)
}

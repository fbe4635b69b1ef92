/*
 * A process-wide settings singleton in which each preference is a MutableStateFlow, so collectors
 * see updates as soon as a value is assigned.
 */
package com.galrovio.tmdb.models.presentation

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableStateFlow

@Stable
data object AppSettings {
    val isAdultFilterEnabled = MutableStateFlow(false)
    val theme = MutableStateFlow(AppTheme.SYSTEM)
    val isNotificationsEnabled = MutableStateFlow(false)
    val region = MutableStateFlow("US")
    val isRegionEnabled = MutableStateFlow(false)
    val language = MutableStateFlow("en")
    /**
     * imageQualityFlow reads this var once, when the object initializes; after that, assigning the
     * var does not update the flow.
     */
    var imageQuality = ImageQuality.Original
    val imageQualityFlow = MutableStateFlow(imageQuality)
}

/**
 * Yields the region, such as "US", only when isRegionEnabled is true, and null otherwise.
 */
val activeRegion get() = if (AppSettings.isRegionEnabled.value) AppSettings.region.value else null

/*
 * Holds the ad banner item as one shared composable lambda, created once under a fixed integer
 * key.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTvShowDetailsContentKt {
    @JvmField
    val adBannerItem: ComposableLambda = composableLambdaInstance(303188819, false, AdBannerItemContent)
}

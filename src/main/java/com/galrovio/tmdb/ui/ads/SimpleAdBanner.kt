/*
 * Draws a Yandex banner ad when the ads view model reports ads enabled, using a demo unit for
 * alpha builds and the type's unit otherwise. The banner view comes from AdsInteractionLambda,
 * given the unit id, screen width in dp and height, and is wrapped in an AndroidView.
 */
package com.galrovio.tmdb.ui.ads

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.galrovio.tmdb.BuildConfig
import com.yandex.mobile.ads.banner.BannerAdView

@Composable
fun showAdBanner(
    model: AdsViewModel = hiltViewModel(),
    height: AdBannerHeight = AdBannerHeight.SMALL,
    type: AdBannerType
) {
    // Reading the state delegate subscribes this composable, so a later true value recomposes it
    // and shows the banner.
    val isEnabled by model.adsEnabledOutput

    if (isEnabled) {
        // Alpha builds always show the demo banner
        val adId = if (BuildConfig.VERSION_NAME.contains("alpha")) {
            "demo-banner-yandex"
        } else {
            type.adUnitId
        }
        adBannerView(adId, height)
    }
}

@Composable
fun adBannerView(adId: String, height: AdBannerHeight) {
    val responsiveWidth = LocalConfiguration.current.screenWidthDp
    // Keyed on id, width and height so a rotation or new unit rebuilds the factory while other
    // recompositions reuse it.
    val stableFactory = remember(adId, responsiveWidth, height) {
        AdsInteractionLambda(
            adId,
            responsiveWidth, 0, height
        )
    }

    // AndroidView calls factory only when it first creates the view, so a rebuilt stableFactory
    // does not replace a banner already shown.
    AndroidView(
        factory = { stableFactory(it) as BannerAdView },
        modifier = Modifier
            .padding(top = 4.dp, bottom = 4.dp)
            .fillMaxWidth()
            .height(height.value)
    )
}

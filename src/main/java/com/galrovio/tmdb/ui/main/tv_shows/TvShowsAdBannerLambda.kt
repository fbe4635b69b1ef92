/*
 * Provides a lazy-list item lambda that shows the main TV shows ad banner wherever a list places
 * it.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner

public val TvShowsAdBannerLambda: @Composable LazyItemScope.() -> Unit = {
    showAdBanner(type = AdBannerType.MAIN_TV_SHOWS)
}

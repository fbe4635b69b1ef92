/*
 * Draws the large TV show details ad banner as the body of a lazy list item.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.galrovio.tmdb.ui.ads.AdBannerHeight
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner

internal object AdBannerItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        `$changed`: Int,
    ) {
        // When the flags masked with 0x51 equal 0x10 and the composer allows skipping, the
        // previous output is kept and showAdBanner is not called again.
        if ((`$changed` and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        }else{
            showAdBanner(
                height = AdBannerHeight.LARGE,
                type = AdBannerType.TV_SHOW_DETAILS)
        }
    }
}

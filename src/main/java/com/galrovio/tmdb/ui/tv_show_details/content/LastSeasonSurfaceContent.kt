/*
 * Wraps the shared last season content in a Material 3 Surface. Unlike the other lambdas, its test
 * is negated, so drawing comes first and skipToGroupEnd runs only when the flags and the composer
 * both allow a skip.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer

internal class LastSeasonSurfaceContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        if ((`$changed` and 0xb) != 0x2 || !composer.skipping) {
            Surface(
                content = ComposableSingletonsTvShowDetailsLastSeasonContentKt.lastSeasonContent,
                )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

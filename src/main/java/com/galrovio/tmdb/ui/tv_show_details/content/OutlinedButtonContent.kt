/*
 * Supplies the body of a button row: the localized evaluate-button string shown as Text. When the
 * flags masked with 0x51 equal 0x10 and the composer is skipping, it keeps the earlier output
 * instead.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

internal object OutlinedButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer, `$changed`: Int,
    ) {
        if ((`$changed` and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(text = stringResource(id = R.string.tv_shows_last_season_evaluate_button))
        }
    }
}

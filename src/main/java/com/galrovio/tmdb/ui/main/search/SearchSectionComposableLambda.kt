/*
 * Stores every argument of one SearchSection call so the composer can replay that call with a
 * fresh Composer.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SearchSectionComposableLambda(
    val title: String,
    val iconRes: Int,
    val loading: Boolean,
    val onMoreClick: Function0<Unit>?,
    val content: Function3<ColumnScope, Composer, Int, Unit>,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The stored arguments are passed back in their original order. Bit 0 of changed is set before
     * it is adapted, while default is forwarded unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        SearchSection(
            title,
            iconRes,
            loading,
            onMoreClick,
            content,
        composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}

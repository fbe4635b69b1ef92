/*
 * Re-runs TagChip with the captured text, modifier, icon, shape, elevation and click handler, in
 * the (Composer?, Int) shape Compose uses to restart a composable. Only the first flags word gets
 * its lowest bit set and passes through updateChangedFlags; changed1 is forwarded unchanged, and
 * p2 is unused.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

private class TagsLambda(
    private val text: String,
    private val modifier: Modifier,
    private val icon: ImageVector?,
    private val shape: Shape,
    private val elevation: Float,
    private val onClick: (() -> Unit)?,
    private val changed: Int,
    private val changed1: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        TagChip(
            (text),
            (modifier),
            (icon),
            (shape),
            (elevation),
            (onClick),
            p1,
            updateChangedFlags((changed) or 0b0000_0001),
            (changed1)
        )
    }
}

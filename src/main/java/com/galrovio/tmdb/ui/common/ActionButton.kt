/*
 * ActionButton wraps a Material 3 IconButton, giving the button its own size and the icon a
 * separate iconSize. The icon has no content description, so it offers no text to accessibility
 * services.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An icon button of the given size; a disabled button shows its icon faded.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    icon: ImageVector,
    iconSize: Dp = 24.dp,
    tint: Color = LocalContentColor.current,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When enabled is false, IconButton ignores clicks.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size),
        enabled = enabled
    ) {
        // An explicit tint replaces IconButton's own content colour, so the disabled fade has to
        // be applied here. The alpha is set outright rather than scaled, so a tint at 0.5 alpha
        // becomes 0.38, not 0.19.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = if (enabled) tint else tint.copy(alpha = 0.38f)
        )
    }
}

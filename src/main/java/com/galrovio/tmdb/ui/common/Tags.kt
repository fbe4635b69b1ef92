/*
 * Draws a single-line label chip on a themed gradient background, with an optional leading icon
 * and an optional click action. The shadow is applied before clipping, so it follows the shape,
 * and the gradient is then cut to that same shape.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun TagChip(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    elevation: Dp = 1.dp,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .shadow(elevation = elevation, shape = shape)
            .clip(shape)
            .background(themeGradient()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description. Its start padding sits inside
        // the 18 dp box, which leaves 14 dp of width for the glyph.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .padding(start = 4.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        // Only the text area reacts to clicks, not the icon. Because clickable comes before
        // padding, the 8 dp by 4 dp padding is part of the touch target.
        val textModifier =
            if (onClick != null) {
                Modifier
                    .clickable { onClick() }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            } else {
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            }
        // Text that does not fit is cut to one line and ends with an ellipsis.
        Text(
            text = text,
            modifier = textModifier,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/*
 * Shows a paragraph cut to a set number of lines that the user can tap to expand or collapse, with
 * an arrow icon showing which state it is in. The text's layout callback sets an overflow flag.
 * That flag both enables the click on the outer column and shows the icon. Both the column and the
 * text animate their size as the line limit changes.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ExpandableText(
    text: String,
    maxLines: Int = 3,
    expanded: Boolean = false,
    showToggle: Boolean = true
) {
    // Seeded from expanded only on first composition. rememberSaveable keeps the value across
    // recomposition and recreation, so later changes to the expanded argument are not picked up.
    var isExpanded by rememberSaveable { mutableStateOf(expanded) }
    // Only ever set to true, never back to false. Once the collapsed text has overflowed, the
    // toggle stays available after expanding, even though the expanded text no longer overflows.
    var hasOverflow by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(enabled = showToggle && hasOverflow) { isExpanded = !isExpanded },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When expanded, maxLines becomes Int.MAX_VALUE, so the text is not clamped and no
        // ellipsis appears.
        Text(
            text = text,
            modifier = Modifier
                .padding(8.dp)
                .animateContentSize(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            style = MaterialTheme.typography.bodyMedium,
            onTextLayout = { textLayoutResult ->
                if (showToggle && textLayoutResult.hasVisualOverflow) {
                    hasOverflow = true
                }
            }
        )
        // Text that fits, for example two lines with maxLines 3, never reports overflow, so it
        // shows no icon and ignores taps.
        if (showToggle && hasOverflow) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = if (isExpanded)
                        Icons.Rounded.ExpandLess
                    else
                        Icons.Rounded.ExpandMore,
                    contentDescription = null
                )
            }
        }
    }
}

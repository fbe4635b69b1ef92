/*
 * Supplies two fixed composable slot contents for the account lists screen: a medium-weight title
 * text, and an add icon with a label for a create button. Because they are vals on an object, each
 * lambda is built once, and the same instance is handed over on every use.
 */
package com.galrovio.tmdb.ui.account_lists

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R

internal object AccountListsScreenComposableSingletons {
    val contentSlotTextContent: @Composable () -> Unit =
        @Composable { Text(text = stringResource(R.string.account_lists_plural), fontWeight = FontWeight.Medium) }

    /**
     * The RowScope receiver matches a button-style content slot. The inner Row centres the icon
     * and the label vertically, with an 8 dp gap between them.
     */
    val actionSlotButtonContent: @Composable RowScope.() -> Unit =
        @Composable {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = Icons.Rounded.Add, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.account_lists_button_create))
            }
        }
}

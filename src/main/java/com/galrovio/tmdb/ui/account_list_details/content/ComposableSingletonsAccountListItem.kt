/*
 * Supplies a reusable delete icon for a list item.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * A null contentDescription marks the icon as decorative, and the tint uses the theme's error
 * colour.
 */
internal val deleteIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Delete,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
}

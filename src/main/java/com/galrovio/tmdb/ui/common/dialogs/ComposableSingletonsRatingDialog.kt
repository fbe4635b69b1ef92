/*
 * Holds fixed labels for a rating dialog: the rate button text, a clear action with an icon, and
 * the dialog title. Each property is a reusable lambda that reads only resources and the theme.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

object `ComposableSingletons$RatingDialogKt` {

    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.rate)
        )
    }

    /**
     * The clear icon takes the theme's error colour, which sets the clear action apart from the
     * rate action.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Clear,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
        Text(stringResource(R.string.clear))
    }

    val `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(R.string.rate_title))
    }
}

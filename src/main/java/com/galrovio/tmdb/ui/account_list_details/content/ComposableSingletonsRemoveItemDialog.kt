/*
 * Provides fixed slots for a remove-item dialog: remove and cancel button labels, an error-tinted
 * delete icon and a confirmation text. The icon matches the list item's delete icon in image and
 * tint.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

/**
 * The RowScope receiver lets both labels go straight into button content slots.
 */
internal val removeFilledButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.remove))
}

internal val removeTextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.common_cancel))
}

/**
 * A null contentDescription leaves the icon unannounced, and the error tint marks the action as
 * destructive.
 */
internal val removeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Delete,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
}

/**
 * Shows R.string.remove, the same string resource as the filled button label.
 */
internal val removeConfirmLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.remove))
}

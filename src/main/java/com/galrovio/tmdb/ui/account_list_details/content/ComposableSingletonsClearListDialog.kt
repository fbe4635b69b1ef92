/*
 * Provides fixed text slots for a clear-list confirmation dialog: yes and cancel button labels, a
 * title and a confirmation message.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

/**
 * The RowScope receiver fits a button's content slot, as with the cancel label below.
 */
internal val filledButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.yes))
}

internal val textButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.common_cancel))
}

/**
 * Title and message take no receiver, so they fit plain composable slots.
 */
internal val clearTitleLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.clear_list))
}

internal val clearConfirmLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.clear_list_confirmation))
}

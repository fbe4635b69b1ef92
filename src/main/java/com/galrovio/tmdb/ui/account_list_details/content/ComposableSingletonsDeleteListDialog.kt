/*
 * Provides fixed text slots for a delete-list confirmation dialog: delete and cancel button
 * labels, a title and a confirmation message.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

/**
 * The RowScope receiver lets both labels go straight into button content slots.
 */
internal val deleteFilledButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.delete))
}

internal val deleteTextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.common_cancel))
}

/**
 * Title and message take no receiver, so they fit plain composable slots.
 */
internal val deleteTitleLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.delete_list))
}

internal val deleteConfirmLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.delete_list_confirmation))
}

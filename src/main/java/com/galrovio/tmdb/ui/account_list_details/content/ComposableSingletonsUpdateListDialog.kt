/*
 * Provides fixed text slots for an update-list dialog: update and cancel button labels, a title,
 * and separate save and cancel texts.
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
internal val updateFilledButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.update))
}

internal val updateTextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.common_cancel))
}

internal val updateTitleLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.update_list))
}

/**
 * These take no receiver, so they fit plain composable slots.
 */
internal val updateConfirmLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.save))
}

/**
 * Uses R.string.cancel, a different resource from the R.string.common_cancel used for the button
 * label above.
 */
internal val updateCancelLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.cancel))
}

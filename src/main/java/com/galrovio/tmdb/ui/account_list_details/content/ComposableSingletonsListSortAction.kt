/*
 * Provides fixed text slots for a sort-list picker: done and cancel button labels and a "sort list
 * by" title.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

/**
 * The RowScope receiver lets these labels go straight into button content slots.
 */
internal val sortFilledButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.done))
}

internal val sortTextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.common_cancel))
}

/**
 * The title has no receiver, so it fits a plain composable slot.
 */
internal val sortTitleLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.sort_list_by))
}

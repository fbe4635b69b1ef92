/*
 * Three private composables, each rendering one string resource as a Text: the cancel, apply and
 * sort-by labels.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

/**
 * Declared on RowScope, so it can only be called from inside a Row-style scope.
 */
@Composable
private fun RowScope.FilledTonalLabel() {
    Text(text = stringResource(id = R.string.cancel_btn))
}

@Composable
private fun RowScope.TextButtonLabel() {
    Text(text = stringResource(id = R.string.apply_btn))
}

@Composable
private fun SortLabel() {
    Text(text = stringResource(id = R.string.sort_by_label_text))
}

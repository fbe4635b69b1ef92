/*
 * Supplies a title lambda that shows the localized loading string as plain text.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R

internal val detailsTopAppBarLoadingTitle: @Composable () -> Unit = {
	Text(text = stringResource(id = R.string.loading))
}

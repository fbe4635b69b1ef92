/*
 * Defines a composable lambda that draws the localized common settings section title at font
 * weight W500.
 */
package com.galrovio.tmdb.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.galrovio.tmdb.R

internal val commonSettingsTitle: @Composable () -> Unit = {
    Text(
        stringResource(R.string.common),
        fontWeight = FontWeight.W500,
    )
}

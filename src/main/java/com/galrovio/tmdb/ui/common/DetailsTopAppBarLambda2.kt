/*
 * Defines an empty RowScope composable lambda for a row with no actions.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val detailsTopAppBarNoActions: @Composable RowScope.() -> Unit = {}

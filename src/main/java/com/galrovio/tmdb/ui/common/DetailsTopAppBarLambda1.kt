/*
 * Defines an empty composable lambda that draws nothing when invoked.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable

internal val detailsTopAppBarNoContent: @Composable () -> Unit = {}

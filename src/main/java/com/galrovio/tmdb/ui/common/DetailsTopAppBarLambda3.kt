/*
 * A composable lambda with an empty body, leaving its slot blank.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable

internal val detailsTopAppBarBlankContent: @Composable () -> Unit = {}

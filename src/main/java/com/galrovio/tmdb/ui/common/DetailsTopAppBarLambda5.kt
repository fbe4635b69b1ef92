/*
 * Another no-op composable lambda that emits no UI when called.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable

internal val detailsTopAppBarEmptyContent: @Composable () -> Unit = {}

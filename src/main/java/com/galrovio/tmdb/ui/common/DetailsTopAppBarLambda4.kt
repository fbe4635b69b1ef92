/*
 * A RowScope lambda with an empty body, so the row gets no action items.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val detailsTopAppBarBlankActions: @Composable RowScope.() -> Unit = {}

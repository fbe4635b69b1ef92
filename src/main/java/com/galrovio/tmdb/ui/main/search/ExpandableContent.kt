/*
 * A column slot that emits no UI, used as the card body in searchScreenPreviewContent.
 */
package com.galrovio.tmdb.ui.main.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.expandableContent() {
}

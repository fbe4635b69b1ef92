/*
 * Builds an ActionButton preview in two layers: one lambda draws a favorite-icon button whose
 * click does nothing, and the other places it inside a Surface.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val actionButtonPreviewButton: @Composable () -> Unit = {
	ActionButton(
		icon = Icons.Rounded.Favorite,
		onClick = {}
	)
}

internal val actionButtonPreview: @Composable () -> Unit = {
	Surface(content = actionButtonPreviewButton)
}

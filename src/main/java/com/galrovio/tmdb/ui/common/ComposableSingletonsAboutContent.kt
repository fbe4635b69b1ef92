/*
 * Supplies a reusable icon lambda that draws the ic_ellipse_7 drawable at 24 dp; its content
 * description is null, so accessibility services get no label for it.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R

internal val aboutContentIcon: @Composable () -> Unit = {
	Icon(
		painter = painterResource(id = R.drawable.ic_ellipse_7),
		contentDescription = null,
		modifier = Modifier.size(24.dp)
	)
}

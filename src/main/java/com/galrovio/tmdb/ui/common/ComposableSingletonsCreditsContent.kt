/*
 * Previews CreditsContent with a Credits value holding eleven default Cast entries and three null
 * fields, and defines a RowScope lambda that writes the see-all label.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Cast
import com.galrovio.tmdb.models.domain.common.Credits

internal val creditsSeeAllButtonContent: @Composable RowScope.() -> Unit = {
	Text(text = stringResource(id = R.string.see_all))
}

internal val creditsContentPreview: @Composable () -> Unit = {
	val credits = Credits(
		null,
		listOf(
			Cast(), Cast(), Cast(), Cast(), Cast(), Cast(),
			Cast(), Cast(), Cast(), Cast(), Cast()
		),
		null,
		null
	)
	Surface {
		// Both trailing arguments are empty lambdas, so no interaction in this preview has any
		// effect; the Surface supplies the background.
		CreditsContent(
			"Title",
			credits,
			{},
			{}
		)
	}
}

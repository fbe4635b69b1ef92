/*
 * Previews AccountStatesContent with sample states holding a 7.5 rating, passing an empty flow so
 * no further values ever arrive.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.AccountStates
import com.galrovio.tmdb.models.domain.common.Rated
import kotlinx.coroutines.flow.emptyFlow

internal val accountStatesContentPreview: @Composable () -> Unit = {
	AccountStatesContent(
		AccountStates(
			true,
			Rated(7.5),
			false
			),
		emptyFlow()
		)
}

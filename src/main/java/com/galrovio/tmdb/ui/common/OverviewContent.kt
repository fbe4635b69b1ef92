/*
 * Shows the overview text in a padded, full-width card with an expandable body; by default the
 * card's title comes from a string resource.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R

@Composable
fun OverviewContent(
	title: String = stringResource(id = R.string.media_details_overview),
	text: String?
) {
	// Null, empty or whitespace-only text renders nothing at all, not even the card.
	if (!text.isNullOrBlank()) {
		ContentCard2(
			modifier = Modifier
				.padding(8.dp)
				.fillMaxWidth(),
			title = title
		) {
			ExpandableText(text)
		}
	}
}

/*
 * Holds a preview lambda that draws one account details entry from fixed sample values, with no
 * backdrop image.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.lists.ListCreator

/**
 * onClick is null, so this preview attaches no click handler, and the title keeps its leading
 * space exactly as given.
 */
internal val accountDetailsItemPreview: @Composable () -> Unit = {
	accountDetailsItem(
		backdropPath = null,
		title = " List 1",
		description = "some list 1 description with two or even more rows",
		updatedAt = "01.01.2021",
		isPublic = true,
		itemCount = 5,
		averageRating = 8.543,
		revenue = 1234567890L,
		runtime = 5432,
		creator = ListCreator(
			"hash",
			null,
			"Name",
			"Username"
			),
		onClick = null
		)
}

/*
 * Provides sample content and previews for ContentCard and ContentCard2, each preview passing a
 * column-scoped lambda that shows a single padded line of text.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The ColumnScope receiver matches the content slot both cards take, and the 16 dp padding applies
 * to the text itself.
 */
internal val contentCardExampleContent: @Composable ColumnScope.() -> Unit = {
	Text(
		text = "Example content",
		modifier = Modifier.padding(16.dp)
	)
}

internal val contentCardPreview: @Composable () -> Unit = {
	ContentCard(content = contentCardExampleContent)
}

internal val contentCard2ExampleContent: @Composable ColumnScope.() -> Unit = {
	Text(
		text = "Example content",
		modifier = Modifier.padding(16.dp)
	)
}

/**
 * ContentCard2 also receives a title, so the two previews differ only by that string.
 */
internal val contentCard2Preview: @Composable () -> Unit = {
	ContentCard2(
		title = "Title",
		content = contentCard2ExampleContent
	)
}

/*
 * Holds composable content for the find-by-id screen as top-level values, so every use shares one
 * lambda instance.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.galrovio.tmdb.R

/**
 * Header text kept to a single line in the theme's primary color and cut with an ellipsis when it
 * is wider than its space.
 */
internal val textLambda = @Composable {
    Text(
        text = stringResource(R.string.find_by_id_header),
        color = MaterialTheme.colorScheme.primary,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}

/**
 * A null content description leaves this icon without a label for screen readers.
 */
internal val closeIconLambda = @Composable {
    Icon(Icons.Rounded.Close, null)
}

/**
 * The RowScope receiver lets this lambda fit row-scoped content slots.
 */
internal val buttonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.find))
}

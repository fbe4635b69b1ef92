/*
 * Holds fixed composable lambdas for a lazy grid and a card: a linear progress bar, a centred
 * circular spinner and an empty-list message card. Each is a top-level val, so callers reuse the
 * same lambda instance on every recomposition instead of building a new one. contentCardLambda
 * shows contentCardTextLambda inside ContentCard.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.ContentCard

/**
 * The bar fills the width with 8 dp above it and has no progress value, so it runs
 * indeterminately.
 */
internal val progressItemLambda: @Composable LazyGridItemScope.() -> Unit = {
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    )
}

/**
 * Padding comes before fillMaxWidth and wrapContentWidth, so the spinner keeps its own size and is
 * centred inside the padded full width.
 */
internal val paddedProgressLambda: @Composable LazyGridItemScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
    )
}

/**
 * Shows the empty-list string as centred medium-weight text padded 16 dp on every side. The
 * ColumnScope receiver lets it be passed as ContentCard's content below.
 */
internal val contentCardTextLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.list_is_empty),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * A full-width card around the empty-list text, usable directly as a grid item.
 */
internal val contentCardLambda: @Composable LazyGridItemScope.() -> Unit = {
    ContentCard(
        modifier = Modifier.fillMaxWidth(),
        content = contentCardTextLambda
    )
}

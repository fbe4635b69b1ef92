/*
 * Holds the composable lambdas that AccountListsContent passes as LazyColumn item content: a
 * centred spinner for the append-loading footer and a card for the empty state. Because they are
 * top-level vals, each lambda is created once and the same instance is handed to item() on every
 * composition. The private title lambda is used only as the content of emptyCard.
 */
package com.galrovio.tmdb.ui.account_lists.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.ContentCard

/**
 * Inside a lazy item the height is unbounded, so fillMaxSize only stretches the Box to full width,
 * and the spinner ends up centred horizontally.
 */
internal val loadingItem: @Composable LazyItemScope.() -> Unit =
    {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(8.dp)
            )
        }
    }

/**
 * The ColumnScope receiver lets this lambda be passed directly as ContentCard's content.
 */
private val title: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.account_lists_empty_title),
        modifier = Modifier.fillMaxSize().padding(16.dp),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}

internal val emptyCard: @Composable LazyItemScope.() -> Unit =
    {
        ContentCard(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            content = title
        )
    }

package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

/**
 * The app's card: a Material 3 card with the theme's colours unless given others.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Fully qualified because this file's Card shadows Material's; an unqualified call would
    // recurse into itself.
    androidx.compose.material3.Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        content = content
    )
}

/**
 * A card holding one piece of content, e.g. a poster or a section.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: CardElevation = CardDefaults.cardElevation(),
    content: @Composable ColumnScope.() -> Unit
) {
    // No colours are passed, so this always uses CardDefaults.cardColors(); the shape defaults to
    // the theme's medium shape.
    Card(
        modifier = modifier,
        shape = shape,
        elevation = elevation,
        content = content
    )
}

/**
 * A content card whose first line is a header with the title.
 */
@Composable
fun ContentCard2(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // The header always comes first, above the content.
    ContentCard(modifier = modifier) {
        SectionHeader(title = title)
        content()
    }
}

/**
 * The title as a section header above the content, without a card.
 */
@Composable
fun HeaderLayout(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // A plain Column: no card, no elevation, no background.
    Column(modifier = modifier) {
        SectionHeader(title = title)
        content()
    }
}

/**
 * The brush of the app's accents (borders, badges): primary into tertiary.
 */
@Composable
fun themeGradient(): Brush = Brush.linearGradient(
    listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary)
)

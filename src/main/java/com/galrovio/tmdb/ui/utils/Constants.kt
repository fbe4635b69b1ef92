/*
 * Shared Compose dp sizes for list items, posters and backdrops; itemWidth and itemWidthSmall hold
 * the same value.
 */
package com.galrovio.tmdb.ui.utils

import androidx.compose.ui.unit.dp

/**
 * Item sizes in dp.
 */
val itemWidthSmall = 100.dp
val itemWidthMedium = 146.dp
val itemWidthLarge = 260.dp
val itemWidth = 100.dp
val itemHeight = 180.dp
val itemHeightSmall = 150.dp
val posterWidth = 120.dp
val backdropWidth = 320.dp

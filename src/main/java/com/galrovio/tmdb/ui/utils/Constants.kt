package com.galrovio.tmdb.ui.utils

/**
 * Item widths, presumably in dp units where used.
 */
val itemWidthSmall = 100f
val itemWidthMedium = 146f
val itemWidthLarge = 260f

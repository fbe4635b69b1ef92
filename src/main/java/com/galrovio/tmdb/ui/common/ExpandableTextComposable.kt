/*
 * Thin composable that forwards its text, line limit, expanded flag and toggle flag unchanged, in
 * the same order, to ExpandableText.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable

@Composable
fun ExpandableTextComposable(
    text: String,
    maxLines: Int,
    expanded: Boolean,
    showToggle: Boolean
) {
    ExpandableText(text, maxLines, expanded, showToggle)
}

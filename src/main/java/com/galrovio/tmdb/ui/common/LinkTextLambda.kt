/*
 * Renders, by mode, either an external-link icon or a section header. The icon uses value as its
 * icon resource and text as its link. Any other mode shows a section header titled with text.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LinkTextLambda(
    private val mode: Int,
    private val text: String,
    private val modifier: Modifier,
    private val value: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> ExternalLinkIcon(
                iconRes = value,
                modifier = modifier,
                link = text,
            )
            else -> SectionHeader(
                title = text,
                modifier = modifier,
            )
        }
    }
}

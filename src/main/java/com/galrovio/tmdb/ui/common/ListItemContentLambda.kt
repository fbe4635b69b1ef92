/*
 * Captures every argument of ListItemContent so the call can be passed around and made later.
 * Invoking it inside composition forwards the fields unchanged, in the same order.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ListItemContentLambda(
    private val title: String,
    private val modifier: Modifier,
    private val subtitle: String?,
    private val rating: Double?,
    private val caption: String?,
    private val alpha: Dp,
    private val content: @Composable () -> Unit,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ListItemContent(title, modifier, subtitle, rating, caption, alpha, content, onClick)
    }
}

/*
 * Holds a modifier, a title and column content, and when run as a composable draws them with
 * either ContentCard2 or HeaderLayout, chosen by the kind number fixed at construction.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CardOrHeaderComposable(
  private val modifier: Modifier,
  private val title: String,
  private val content: @Composable ColumnScope.() -> Unit,
  private val changedFlags: Int,
  private val changedFlags2: Int,
  private val kind: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Only kind 0 selects ContentCard2; every other value, negative ones included, falls through
    // to HeaderLayout.
    when (kind) {
      0 -> ContentCard2(
        modifier,
        title,
        content,
      )
      else -> HeaderLayout(
        modifier,
        title,
        content,
      )
    }
  }
}

/*
 * Packs the arguments of one ActionButton call into an object that is itself a composable
 * function, so the call can be stored or handed around and run later; invoking it repeats the call
 * with the same stored values.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

class ActionButtonContent(
  private val modifier: Modifier,
  private val size: Dp,
  private val icon: ImageVector,
  private val iconSize: Dp,
  private val color: Color,
  private val enabled: Boolean,
  private val onClick: () -> Unit,
  private val changedFlags: Int,
  private val changedFlags2: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    ActionButton(
      modifier,
      size,
      icon,
      iconSize,
      color,
      enabled,
      onClick,
    )
  }
}

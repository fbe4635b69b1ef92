/*
 * Captures the arguments for either an AccountStateItem or a PeopleItem call and replays that call
 * when run as a composable. The first public constructor takes an ImageVector icon and an optional
 * Color tint and sets kind 0; the second takes title before modifier, with a String icon and tint,
 * and sets kind 1. The untyped icon and tint fields are cast back in invoke.
 */
package com.galrovio.tmdb.ui.common

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@SuppressLint("ComposableNaming")
class ItemComposable private constructor(
  private val modifier: Modifier,
  private val title: String,
  private val icon: Any,
  private val tint: Any?,
  private val enabled: Boolean,
  private val onClick: () -> Unit,
  private val changedFlags: Int,
  private val changedFlags2: Int,
  private val kind: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Any kind other than 0 goes to PeopleItem, which receives title before modifier, the reverse
    // of the AccountStateItem call.
    when (kind) {
      0 -> AccountStateItem(
        modifier,
        title,
        icon as ImageVector,
        tint as Color?,
        enabled,
        onClick,
      )
      else -> PeopleItem(
        title,
        modifier,
        icon as String,
        tint as String,
        enabled,
        onClick,
      )
    }
  }

  constructor(
    modifier: Modifier,
    title: String,
    icon: ImageVector,
    tint: Color?,
    enabled: Boolean,
    onClick: () -> Unit,
    changedFlags: Int,
    changedFlags2: Int,
  ) :  this(
    modifier, title, icon, tint, enabled, onClick, changedFlags, changedFlags2, 0
  )

  constructor(
    title: String,
    modifier: Modifier,
    icon: String,
    tint: String,
    enabled: Boolean,
    onClick: () -> Unit,
    changedFlags: Int,
    changedFlags2: Int,
  ) :  this(
    modifier, title, icon, tint, enabled, onClick, changedFlags, changedFlags2, 1
  )
}

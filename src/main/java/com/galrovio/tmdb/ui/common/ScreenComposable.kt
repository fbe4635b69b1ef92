/*
 * Stores four untyped arguments plus a kind and, when run as a composable, casts them back and
 * calls one of five screens: AppModalBottomSheet, CommonScreenState, DetailsTopAppBar, SearchItem
 * or AppThemeSettings. The two secondary constructors fix kinds 1 and 3; the primary constructor
 * is public, so callers of kinds 0, 2 and 4 pass the kind and arguments in field order themselves.
 * The modifier field holds a NavController for kind 2 and a StateFlow<Boolean> for kind 4.
 */
package com.galrovio.tmdb.ui.common

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Translations
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.ui.main.search.content.search.SearchItem
import com.galrovio.tmdb.ui.settings.content.AppThemeSettings
import kotlinx.coroutines.flow.StateFlow

@SuppressLint("ComposableNaming")
class ScreenComposable(
  private val arg2: Any,
  private val modifier: Any,
  private val arg1: Any,
  private val arg3: Any,
  private val changedFlags: Int,
  private val changedFlags2: Int,
  private val kind: Int,
) : @Composable () -> Unit {

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun invoke() {
    // Kinds 0, 2 and 4 pass the fields in declaration order, while kinds 1 and 3 reorder them to
    // match their secondary constructors; any kind above 3 or below 0 reaches AppThemeSettings.
    when (kind) {
      0 -> AppModalBottomSheet(
        arg2 as () -> Unit,
        modifier as Modifier,
        arg1 as SheetState,
        arg3 as @Composable ColumnScope.() -> Unit,
      )
      1 -> CommonScreenState(
        modifier as Modifier,
        arg1 as ScreenState,
        arg2 as () -> Unit,
        arg3 as () -> Unit,
      )
      2 -> DetailsTopAppBar(
        arg2 as @Composable () -> Unit,
        modifier as NavController,
        arg1 as Translations,
        arg3 as ExternalIds,
      )
      3 -> SearchItem(
        modifier as Modifier,
        arg1 as String,
        arg3 as (Any) -> Unit,
        arg2 as () -> Unit,
      )
      else -> AppThemeSettings(
        arg2 as StateFlow<AppTheme>,
        modifier as StateFlow<Boolean>,
        arg1 as (Any) -> Unit,
        arg3 as (Any) -> Unit,
      )
    }
  }

  constructor(
    modifier: Modifier,
    arg1: ScreenState,
    arg2: () -> Unit,
    arg3: () -> Unit,
    changedFlags: Int,
    changedFlags2: Int,
  ) : this(
    arg2, modifier, arg1, arg3, changedFlags, changedFlags2, 1
  )

  /**
   * Here arg3 precedes arg2, so SearchItem receives the (Any) -> Unit callback before the () ->
   * Unit one.
   */
  constructor(
    modifier: Modifier,
    arg1: String,
    arg3: (Any) -> Unit,
    arg2: () -> Unit,
    changedFlags: Int,
    changedFlags2: Int,
  ) : this(
    arg2, modifier, arg1, arg3, changedFlags, changedFlags2, 3
  )
}

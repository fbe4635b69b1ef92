/*
 * Keeps a title, a Credits value and two click callbacks, and when run as a composable hands all
 * four to CreditsContent; the cast click callback accepts any value and the more-click callback
 * takes none.
 */
package com.galrovio.tmdb.ui.common

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.Credits

/**
 * Both kinds call CreditsContent with identical arguments, so kind has no effect on output.
 */
@SuppressLint("ComposableNaming")
class CreditsSectionComposable(
  private val title: String,
  private val credits: Credits,
  private val onCastClick: (Any) -> Unit,
  private val onCastMoreClick: () -> Unit,
  private val changedFlags: Int,
  private val kind: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    when (kind) {
      0 -> CreditsContent(
        title,
        credits,
        onCastClick,
        onCastMoreClick,
      )
        else -> CreditsContent(
        title,
        credits,
        onCastClick,
        onCastMoreClick,
      )
    }
  }
}

/*
 * Stores the arguments for either a CreditsContent call or a CountryItemCard call in untyped
 * fields and replays that call when run as a composable. Each public constructor fixes the kind:
 * the one taking a String and a list sets 0, and the one taking a ConfigurationCountry and a map
 * sets 1. The body then casts the fields back to the types that call needs.
 */
package com.galrovio.tmdb.ui.common

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.Cast
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.ui.settings.content.CountryItemCard
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap

@SuppressLint("ComposableNaming")
class CountryOrCreditsComposable private constructor(
  private val first: Any,
  private val second: Any,
  private val callback: Any,
  private val flag: Boolean,
  private val handler: Any,
  private val changedFlags: Int,
  private val kind: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Generic casts are checked only against the raw type at runtime, so list, map and lambda type
    // arguments are not verified here; only a wrong raw type throws ClassCastException.
    when (kind) {
      0 -> CreditsContent(
        first as String,
        second as PersistentList<Cast>,
        flag,
        callback as (Int) -> Unit,
        handler as () -> Unit,
      )
        else -> CountryItemCard(
        first as ConfigurationCountry,
        second as PersistentMap<Char, List<ConfigurationCountry>>,
        callback as (Any) -> Unit,
        flag,
        handler as (Any) -> Unit,
      )
    }
  }

  /**
   * The flag parameter comes before callback here and is moved into field order when delegating.
   */
  constructor(
    first: String,
    second: PersistentList<Any>,
    flag: Boolean,
    callback: (Any) -> Unit,
    handler: () -> Unit,
    changedFlags: Int,
  ) : this(
    first, second, callback, flag, handler, changedFlags, 0
  )

  constructor(
    first: ConfigurationCountry,
    second: PersistentMap<Any, Any>,
    callback: (Any) -> Unit,
    flag: Boolean,
    handler: (Any) -> Unit,
    changedFlags: Int,
  ) : this(
    first, second, callback, flag, handler, changedFlags, 1
  )
}

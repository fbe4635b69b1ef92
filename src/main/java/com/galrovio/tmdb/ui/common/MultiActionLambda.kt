/*
 * Adapts one generic callback into typed handlers chosen by kind: kinds 0 and 1 forward an Int (a
 * raw Int, or a Company id passed through intOrMinusOne), kinds 2 to 7 wrap the value in the
 * matching SettingsScreenAction, and any other kind treats the callback as a factory that builds a
 * new exception from the given one. For kinds 0 to 7 the callback's result is dropped and Unit is
 * returned.
 */
package com.galrovio.tmdb.ui.common

import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.models.presentation.ImageQuality
import com.galrovio.tmdb.ui.settings.SettingsScreenAction
import com.galrovio.tmdb.ui.utils.intOrMinusOne

class MultiActionLambda(
  private val kind: Int,
  private val onAction: (Any) -> Any,
) : (Any) -> Any? {

  override fun invoke(p1: Any): Any? {
    when (kind) {
      0 -> {
        p1 as Int
        onAction(p1)
      }
      1 -> {
        p1 as Company
        onAction(p1.id.intOrMinusOne())
      }
      2 -> {
        p1 as AppTheme
        onAction(SettingsScreenAction.OnThemeChange(p1))
      }
      3 -> {
        p1 as Boolean
        onAction(SettingsScreenAction.OnDynamicColorChange(p1))
      }
      4 -> {
        p1 as ConfigurationCountry
        onAction(SettingsScreenAction.OnCountryChange(p1))
      }
      5 -> {
        p1 as Boolean
        onAction(SettingsScreenAction.OnCountryAsFilterChange(p1))
      }
      6 -> {
        p1 as Language
        onAction(SettingsScreenAction.OnLanguageChange(p1))
      }
      7 -> {
        p1 as ImageQuality
        onAction(SettingsScreenAction.OnImageQualityChange(p1))
      }
      else -> {
        p1 as Throwable
        // Keeps the created exception only when its message matches the original one
        val copy = runCatching {
          val created = onAction(p1) as Throwable
          // A created exception is also kept when its message equals p1.toString(); for p1 =
          // IllegalStateException("x"), a created message of either "x" or
          // "java.lang.IllegalStateException: x" is kept.
          if (p1.message != created.message && created.message != p1.toString()) null else created
        }
        // Anything thrown inside runCatching, including a failed cast when the callback does not
        // return a Throwable, becomes null here.
        return copy.getOrNull()
      }
    }
    return Unit
  }
}

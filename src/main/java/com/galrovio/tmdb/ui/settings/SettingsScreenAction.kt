/*
 * Lists every action the settings screen can send: Init, plus one change action per setting, each
 * carrying the new value. Because the class is sealed, a when over these actions can cover all
 * seven cases without an else branch.
 */
package com.galrovio.tmdb.ui.settings

import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.models.presentation.ImageQuality

sealed class SettingsScreenAction {
    data object Init : SettingsScreenAction()
    /**
     * The change actions are plain classes, not data classes, so two actions with the same value
     * are not equal.
     */
    class OnLanguageChange(val language: Language) : SettingsScreenAction()
    class OnCountryChange(val country: ConfigurationCountry) : SettingsScreenAction()
    class OnThemeChange(val appTheme: AppTheme) : SettingsScreenAction()
    class OnDynamicColorChange(val enabled: Boolean) : SettingsScreenAction()
    class OnImageQualityChange(val imageQuality: ImageQuality) : SettingsScreenAction()
    class OnCountryAsFilterChange(val enabled: Boolean) : SettingsScreenAction()
}

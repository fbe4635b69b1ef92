/*
 * Models the settings screen as one of four states: loading, error, idle, or success with the
 * selectable countries and languages and the current choices.
 */
package com.galrovio.tmdb.ui.settings

import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.ImageQuality
import kotlinx.collections.immutable.PersistentMap

sealed class SettingsScreenState {
    data object Loading : SettingsScreenState()
    /**
     * The current country, language and image quality can each be null independently of the
     * grouped maps.
     */
    data class Success(
        val countries: PersistentMap<Char, List<ConfigurationCountry>>,
        val currentCountry: ConfigurationCountry?,
        val languages: PersistentMap<Char, List<Language>>,
        val currentLanguage: Language?,
        val imageQuality: ImageQuality?,
    ) : SettingsScreenState()

    data object Error : SettingsScreenState()
    data object Idle : SettingsScreenState()
}

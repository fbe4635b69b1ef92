/*
 * Keeps user settings in a Preferences DataStore and mirrors them into the shared AppSettings
 * object. Each setter first updates the matching AppSettings value and then writes the same value
 * to the store. getSettings runs on the IO dispatcher and refreshes the session to set the adult
 * filter. It then reads each key once and copies the results into AppSettings, using locale-based
 * or enum defaults when a key is missing. Enum settings are stored as text and matched back by
 * entry name.
 */
package com.galrovio.tmdb.data.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.models.presentation.ImageQuality
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Setters assign AppSettings before calling edit, so the in-memory value has already changed if
 * the write later throws.
 */
class SettingsRepositoryImpl(
    private val context: Context,
    private val preferencesDataStore: DataStore<Preferences>,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SettingsRepository {

    /**
     * A null isoCode is stored as an empty string. The key then exists, so getSettings returns ""
     * rather than falling back to the device locale.
     */
    override suspend fun setConfigurationCountry(country: ConfigurationCountry) {
        AppSettings.region.value = country.isoCode ?: ""
        preferencesDataStore.edit { preferences ->
            preferences[countryKey] = country.isoCode ?: ""
        }
    }

    override suspend fun setUseDynamicColor(enabled: Boolean) {
        AppSettings.isNotificationsEnabled.value = enabled
        preferencesDataStore.edit { preferences ->
            preferences[appDynamicColorKey] = enabled
        }
    }

    override suspend fun getSettings(): AppSettings {
        // Each setting is read as a single snapshot with first(). Later changes are not observed
        // here; the set methods push them into AppSettings directly.
        return withContext(ioDispatcher) {
            // The adult filter comes from the session refresh, not from stored preferences. If
            // that call throws, none of the later settings are assigned.
            AppSettings.isAdultFilterEnabled.value =
                sessionRepository.refreshSession()

            // A stored name that matches no AppTheme entry falls back to SYSTEM, just as a missing
            // key does.
            AppSettings.theme.value = preferencesDataStore.data.map { preferences ->
                preferences[appThemeKey]?.let { value ->
                    AppTheme.entries.firstOrNull { appTheme ->
                        appTheme.name == value
                    } ?: AppTheme.SYSTEM
                } ?: AppTheme.SYSTEM
            }.first()

            // dynamic color
            AppSettings.isNotificationsEnabled.value = preferencesDataStore.data.map { preferences ->
                preferences[appDynamicColorKey] ?: false
            }.first()

            // region
            val region: String =
                preferencesDataStore.data.map { preferences ->
                    preferences[countryKey] ?: context.resources.configuration.locales[0].let { locale ->
                        if (locale.country == "RU") {
                            // Used only when no country is saved. A device country of "RU" is kept
                            // as is; any other, for example "DE", becomes "US".
                            locale.country
                        } else {
                            "US"
                        }
                    }
                }.first()
            AppSettings.region.value = region

            // country as filter
            val isRegionEnabled = preferencesDataStore.data.map { preferences ->
                preferences[countryAsFilterKey] ?: false
            }.first()
            AppSettings.isRegionEnabled.value = isRegionEnabled

            // language
            val language =
                preferencesDataStore.data.map { preferences ->
                    preferences[languageKey] ?: context.resources.configuration.locales[0].let { locale ->
                        if (locale.language == "ru") {
                            // Used only when no language is saved. A device language of "ru" is
                            // kept; any other, for example "de", becomes "en".
                            locale.language
                        } else {
                            "en"
                        }
                    }
                }.first()
            AppSettings.language.value = language

            // image quality
            val imageQuality = preferencesDataStore.data.map { preferences ->
                preferences[imageQualityKey]?.let { value ->
                    ImageQuality.entries.firstOrNull { quality ->
                        quality.name == value
                    } ?: ImageQuality.Original
                } ?: ImageQuality.Original
            }.first()
            // Sets both the plain field and the flow, so readers of either see the loaded quality.
            AppSettings.imageQuality = imageQuality
            AppSettings.imageQualityFlow.value = imageQuality

            // Returns the same AppSettings object that the setters change, so callers holding it
            // see later updates.
            AppSettings
        }
    }

    override suspend fun setUseCountryAsFilter(enabled: Boolean) {
        AppSettings.isRegionEnabled.value = enabled
        preferencesDataStore.edit { preferences ->
            preferences[countryAsFilterKey] = enabled
        }
    }

    /**
     * Both the plain field and the flow are updated to keep them in step, as in getSettings.
     */
    override suspend fun setImageQuality(quality: ImageQuality) {
        AppSettings.imageQuality = quality
        AppSettings.imageQualityFlow.value = quality
        // This is read back by matching the entry name. The stored text must equal the name, which
        // is what an enum's default toString gives.
        preferencesDataStore.edit { preferences ->
            preferences[imageQualityKey] = quality.toString()
        }
    }

    override suspend fun setLanguage(language: Language) {
        AppSettings.language.value = language.isoCode ?: ""
        preferencesDataStore.edit { preferences ->
            preferences[languageKey] = language.isoCode ?: ""
        }
    }

    override suspend fun setAppTheme(theme: AppTheme) {
        AppSettings.theme.value = theme
        // As with image quality, getSettings finds the theme by its name, so this stored string
        // must be the entry name.
        preferencesDataStore.edit { preferences ->
            preferences[appThemeKey] = theme.toString()
        }
    }

    /**
     * These key strings are the names saved on disk. Changing one makes previously saved values
     * unreachable, and the defaults are used instead.
     */
    companion object {
        val appThemeKey = stringPreferencesKey("app_theme_key")
        val appDynamicColorKey = booleanPreferencesKey("app_dynamic_color_key")
        val countryKey = stringPreferencesKey("country_key")
        val countryAsFilterKey = booleanPreferencesKey("country_as_filter_key")
        val languageKey = stringPreferencesKey("language_key")
        val imageQualityKey = stringPreferencesKey("image_quality_key")
    }
}

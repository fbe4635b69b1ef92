/*
 * Declares the suspend contract for reading all app settings as one AppSettings snapshot and for
 * changing one setting at a time, with each setter taking the single new value it stores.
 */
package com.galrovio.tmdb.data.settings

import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.models.presentation.ImageQuality

interface SettingsRepository {
    suspend fun getSettings(): AppSettings
    suspend fun setAppTheme(appTheme: AppTheme)
    suspend fun setImageQuality(imageQuality: ImageQuality)
    suspend fun setUseDynamicColor(useDynamicColor: Boolean)
    suspend fun setUseCountryAsFilter(useCountryAsFilter: Boolean)
    suspend fun setLanguage(language: Language)
    suspend fun setConfigurationCountry(configurationCountry: ConfigurationCountry)
}

/*
 * Drives a settings screen. On Init it fetches countries and languages concurrently, groups each
 * list by initial letter and publishes a Success state with those groups and the current country,
 * language and image quality. Each later action logs an analytics event and saves the user's
 * choice through the settings repository. Country, language and image-quality changes also copy
 * the new value into the existing Success state. A failed list load yields an empty list, while
 * any other failure in Init sets Error.
 */
package com.galrovio.tmdb.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrovio.tmdb.data.configuration.ConfigurationRepository
import com.galrovio.tmdb.data.settings.SettingsRepository
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsScreenViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Starts Idle and is replaced only by this class; the screen observes the read-only uiState
     * view below.
     */
    private val _uiState: MutableState<SettingsScreenState> =
        mutableStateOf(SettingsScreenState.Idle)
    val uiState: State<SettingsScreenState> = _uiState

    /**
     * Returns an empty list instead of throwing after reporting the exception, so a failed country
     * request still lets Init reach Success with no countries.
     */
    private suspend fun loadCountries(): List<ConfigurationCountry> {
        return try {
            configurationRepository.getCountries()
        } catch (e: Exception) {
            reportMetricaEvent("SettingsScreen LoadCountries Error", null)
            AppMetrica.reportError("SettingsScreen", null, e)
            emptyList()
        }
    }

    /**
     * Uses the same fallback as loadCountries, so neither list's failure blocks the other.
     */
    private suspend fun loadLanguages(): List<Language> {
        return try {
            configurationRepository.getLanguages()
        } catch (e: Exception) {
            reportMetricaEvent("SettingsScreen LoadLanguages Error", null)
            AppMetrica.reportError("SettingsScreen", null, e)
            emptyList()
        }
    }

    fun onAction(action: SettingsScreenAction) {
        when (action) {
            SettingsScreenAction.Init -> {
                viewModelScope.launch {
                    try {
                        // Loading is set inside the coroutine before any request starts, so
                        // observers see it until Success or Error replaces it.
                        _uiState.value = SettingsScreenState.Loading
                        reportMetricaEvent("SettingsScreen Loading", null)
                        // Both requests start before either await, so they run concurrently;
                        // awaiting countries first does not delay the language request.
                        val countriesDef = async { loadCountries() }
                        val languagesDef = async { loadLanguages() }
                        val countryList = countriesDef.await()
                        val languageList = languagesDef.await()
                        // Matches the stored region by ISO code; null when no entry matches or the
                        // list came back empty.
                        val currentCountry =
                            countryList.firstOrNull { it.isoCode == AppSettings.region.value }
                        // Named entries grouped by the first letter of their English name
                        val countries = countryList
                            .filter { it.englishName != null }
                            .sortedBy { it.englishName }
                            .groupBy { it.englishName!!.first() }
                            .toPersistentMap()
                        // Entries named "Austria", "Albania" and "Brazil" sort to Albania,
                        // Austria, Brazil and group as 'A' to [Albania, Austria] and 'B' to
                        // [Brazil]. The null filter runs before the !!, so it only sees named
                        // entries.
                        val currentLanguage =
                            languageList.firstOrNull { it.isoCode == AppSettings.language.value }
                        // Uses the same pipeline as countries, so the screen receives both lists
                        // in the same grouped shape.
                        val languages = languageList
                            .filter { it.englishName != null }
                            .sortedBy { it.englishName }
                            .groupBy { it.englishName!!.first() }
                            .toPersistentMap()
                        // Image quality is read directly from AppSettings rather than fetched, so
                        // it needs no request.
                        _uiState.value = SettingsScreenState.Success(
                            countries = countries,
                            currentCountry = currentCountry,
                            languages = languages,
                            currentLanguage = currentLanguage,
                            imageQuality = AppSettings.imageQuality,
                        )
                        reportMetricaEvent("SettingsScreen Success", null)
                    } catch (e: Exception) {
                        reportMetricaEvent("SettingsScreen Error", null)
                        AppMetrica.reportError("SettingsScreen", null, e)
                        // Reached by exceptions from grouping or building the state, since the two
                        // load helpers already catch their own failures.
                        _uiState.value = SettingsScreenState.Error
                    }
                }
            }

            is SettingsScreenAction.OnThemeChange -> {
                viewModelScope.launch {
                    reportMetricaEvent("SettingsScreen OnThemeChange", null)
                    // Theme and dynamic-color changes are only persisted; uiState is left as it
                    // is.
                    settingsRepository.setAppTheme(action.appTheme)
                }
            }

            is SettingsScreenAction.OnDynamicColorChange -> {
                viewModelScope.launch {
                    reportMetricaEvent("SettingsScreen OnDynamicColorChange", null)
                    settingsRepository.setUseDynamicColor(action.enabled)
                }
            }

            is SettingsScreenAction.OnCountryChange -> {
                viewModelScope.launch {
                    // A country without an English name is logged as an empty string.
                    reportMetricaEvent("SettingsScreen OnCountryChange", mapOf("Country" to (action.country.englishName ?: "")))
                    settingsRepository.setConfigurationCountry(action.country)
                    // The choice is saved first, then copied into the Success state from Init, so
                    // the screen shows it without reloading the lists.
                    val currentState = (uiState.value as SettingsScreenState.Success)
                    _uiState.value = currentState.copy(currentCountry = action.country)
                }
            }

            is SettingsScreenAction.OnCountryAsFilterChange -> {
                viewModelScope.launch {
                    reportMetricaEvent("SettingsScreen OnCountryAsFilterChange", null)
                    settingsRepository.setUseCountryAsFilter(action.enabled)
                }
            }

            is SettingsScreenAction.OnLanguageChange -> {
                viewModelScope.launch {
                    reportMetricaEvent("SettingsScreen OnLanguageChange", mapOf("Language" to (action.language.englishName ?: "")))
                    settingsRepository.setLanguage(action.language)
                    // Same save-then-copy order as the country change, updating only
                    // currentLanguage.
                    val currentState = (uiState.value as SettingsScreenState.Success)
                    _uiState.value = currentState.copy(currentLanguage = action.language)
                }
            }

            is SettingsScreenAction.OnImageQualityChange -> {
                viewModelScope.launch {
                    // The analytics value is the enum's toString text.
                    reportMetricaEvent("SettingsScreen OnImageQualityChange", mapOf("Image quality" to action.imageQuality.toString()))
                    settingsRepository.setImageQuality(action.imageQuality)
                    val currentState = (uiState.value as SettingsScreenState.Success)
                    _uiState.value = currentState.copy(imageQuality = action.imageQuality)
                }
            }
        }
    }

}

/*
 * Shows the settings screen, driven by the view model's state: Idle sends Init, Loading shows a
 * spinner, Error shows a dialog that navigates up, and Success fills a lazy column built by
 * SettingsSuccessLazyContent. The content composables below each wrap one settings item. Each
 * turns that item's change callbacks into SettingsScreenAction values and passes them to one
 * onAction function, which on this screen is the view model's.
 */
package com.galrovio.tmdb.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.ImageQuality
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.settings.content.AppThemeSettings
import com.galrovio.tmdb.ui.settings.content.CountryItemFromSettings
import com.galrovio.tmdb.ui.settings.content.ImageQualityItem
import com.galrovio.tmdb.ui.settings.content.LanguageItem
import kotlinx.collections.immutable.PersistentMap

/**
 * Entry composable of the screen. The view model comes from Hilt unless one is passed in.
 */
@Composable
fun SettingsScreen(
    navController: NavController,
    viewModel: SettingsScreenViewModel = hiltViewModel()
) {
    // Reading the state value here recomposes the screen on every state change.
    val state = viewModel.uiState.value
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(
                navController = navController,
                title = commonSettingsTitle
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            when (state) {
                SettingsScreenState.Idle -> {
                    // Init runs once while the Idle branch stays composed. Once the state moves
                    // on, this branch leaves composition.
                    LaunchedEffect(Unit) {
                        viewModel.onAction(SettingsScreenAction.Init)
                    }
                }

                SettingsScreenState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                SettingsScreenState.Error -> {
                    // Dismissing the dialog navigates up, out of the settings screen.
                    ErrorAlertDialog(onDismiss = { navController.navigateUp() })
                }

                is SettingsScreenState.Success -> {
                    // SettingsSuccessLazyContent returns the LazyListScope content built from the
                    // Success values, so the list is rebuilt from the new values whenever the
                    // Success state changes.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = SettingsSuccessLazyContent(
                            currentCountry = state.currentCountry,
                            currentLanguage = state.currentLanguage,
                            imageQuality = state.imageQuality,
                            onAction = viewModel::onAction,
                            countries = state.countries,
                            languages = state.languages,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Theme and dynamic colour, read from AppSettings; changes go out as actions.
 */
@Composable
fun SettingsHeaderContent(onAction: (SettingsScreenAction) -> Unit) {
    // Only the two callbacks are passed. Each lambda wraps the new value in its own action type so
    // the caller's onAction handles it.
    AppThemeSettings(
        onThemeChanged = { onAction(SettingsScreenAction.OnThemeChange(it)) },
        onDynamicColorChange = { onAction(SettingsScreenAction.OnDynamicColorChange(it)) },
    )
}

/**
 * Country card for the settings screen. The current country and the countries grouped under Char
 * keys come from the screen state. The filter switch is fed by the AppSettings.isRegionEnabled
 * flow, not by the screen state.
 */
@Composable
fun CountryContent(
    currentCountry: ConfigurationCountry,
    onAction: (SettingsScreenAction) -> Unit,
    countries: PersistentMap<Char, List<ConfigurationCountry>>,
) {
    CountryItemFromSettings(
        country = currentCountry,
        countries = countries,
        onCountryChange = { onAction(SettingsScreenAction.OnCountryChange(it)) },
        countryAsFilterFlow = AppSettings.isRegionEnabled,
        onCountryAsFilterChange = { onAction(SettingsScreenAction.OnCountryAsFilterChange(it)) },
    )
}

/**
 * Language card. A chosen language goes out as OnLanguageChange.
 */
@Composable
fun LanguageContent(
    currentLanguage: Language,
    onAction: (SettingsScreenAction) -> Unit,
    languages: PersistentMap<Char, List<Language>>,
) {
    LanguageItem(
        language = currentLanguage,
        languages = languages,
        onLanguageChange = { onAction(SettingsScreenAction.OnLanguageChange(it)) },
    )
}

/**
 * Image quality card. The chosen quality goes out as OnImageQualityChange.
 */
@Composable
fun ImageQualityContent(
    imageQuality: ImageQuality,
    onAction: (SettingsScreenAction) -> Unit,
) {
    ImageQualityItem(
        imageQuality = imageQuality,
        onImageQualityChange = { onAction(SettingsScreenAction.OnImageQualityChange(it)) },
    )
}

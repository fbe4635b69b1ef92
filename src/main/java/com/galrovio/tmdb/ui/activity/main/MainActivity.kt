/*
 * Hosts the app's Compose UI. On creation it asks the view model to load settings, then observes
 * the theme and notifications flags from AppSettings to pick dark or light mode and the dynamic
 * color flag for TmdbTheme. Inside the theme it restyles the system bars from that mode, with a
 * transparent status bar and a navigation bar scrimmed with the theme background, then shows the
 * navigation graph.
 */
package com.galrovio.tmdb.ui.activity.main

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.AppTheme
import com.galrovio.tmdb.ui.navigation.AppNavigation
import com.galrovio.tmdb.ui.theme.TmdbTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel by viewModels<MainActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so settings loading starts at creation; the launch does not
        // hold up composition.
        viewModel.init()

        setContent {
            val theme by AppSettings.theme.collectAsStateWithLifecycle()
            val isNotificationsEnabled by AppSettings.isNotificationsEnabled.collectAsStateWithLifecycle()
            // SYSTEM follows the device, so a dark device with SYSTEM gives true; LIGHT and DARK
            // ignore the device setting.
            val themeState = when (theme) {
                AppTheme.SYSTEM -> isSystemInDarkTheme()
                AppTheme.LIGHT -> false
                AppTheme.DARK -> true
            }

            TmdbTheme(
                darkTheme = themeState,
                dynamicColor = isNotificationsEnabled
            ) {
                // Read inside TmdbTheme so it is the background of the scheme just chosen, for
                // example the dark one when themeState is true.
                val bgColor = MaterialTheme.colorScheme.background.toArgb()
                enableEdgeToEdge(
                    statusBarStyle = if (themeState) SystemBarStyle.dark(
                        scrim = Color.TRANSPARENT
                    ) else SystemBarStyle.auto(
                        lightScrim = Color.TRANSPARENT,
                        darkScrim = Color.TRANSPARENT
                    ),
                    navigationBarStyle = if (themeState) SystemBarStyle.dark(
                        scrim = bgColor
                    ) else SystemBarStyle.auto(
                        lightScrim = bgColor,
                        darkScrim = bgColor
                    )
                )
                AppNavigation()
            }
        }
    }
}

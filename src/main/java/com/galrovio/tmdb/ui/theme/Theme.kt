/*
 * Picks a colour scheme from the dark flag, the dynamic colour flag and the API level, then wraps
 * the content in MaterialTheme with that scheme.
 */
package com.galrovio.tmdb.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The app's Material 3 theme; dynamic colour takes the wallpaper colours on API 31 and newer and is
 * ignored below that.
 */
@Composable
fun TmdbTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic colour wins when it is enabled and supported; otherwise darkTheme picks the built-in
    // dark or light scheme. For example, dynamicColor true on API 30 falls through to the
    // darkTheme check.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The wallpaper-based schemes need a Context, so it is taken from the composition.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    // Only the colours are set here; typography and shapes keep MaterialTheme's defaults.
    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
